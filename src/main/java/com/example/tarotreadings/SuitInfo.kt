/*
 * Holds a suit's name, element and the domain phrase that minor-card text uses.
 */
package com.example.tarotreadings

data class SuitInfo(val name: String, val element: String, val domain: String)
