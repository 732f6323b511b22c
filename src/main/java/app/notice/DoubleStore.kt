package app.notice

/**
 * Top-level, so one value is shared process-wide. It starts at 0.0.
 */
var value: Double = 0.0
