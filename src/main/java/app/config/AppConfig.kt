package app.config

/**
 * App-wide settings (server URL, home tabs, intro folder, payment page patterns): the same one
 * place as ImageUrlConfig.
 */
typealias AppConfig = ImageUrlConfig
