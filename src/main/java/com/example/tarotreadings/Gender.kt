package com.example.tarotreadings

/**
 * Three values; OTHER covers anything not male or female.
 */
enum class Gender { MALE, FEMALE, OTHER }
