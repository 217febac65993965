package com.caltevo.aceexam.progresstracker

/**
 * Top-level and lateinit, so reading it before assignment throws.
 */
lateinit var userId: String
