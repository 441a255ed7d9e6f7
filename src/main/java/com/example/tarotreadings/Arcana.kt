/*
 * Classifies a tarot card as belonging to either the major or minor arcana.
 */
package com.example.tarotreadings

enum class Arcana { MAJOR, MINOR }
