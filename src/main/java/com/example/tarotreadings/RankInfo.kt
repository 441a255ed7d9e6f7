/*
 * Holds a rank's label with its upright and reversed core text.
 */
package com.example.tarotreadings

data class RankInfo(
    val label: String,
    val uprightCore: String,
    val reversedCore: String
)
