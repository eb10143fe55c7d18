package securitylisteners

/** The vault tab's "Set Security" / "Enable Lock" button: app.clicks.ActionClickListener case 2. */
typealias SetSecurityClickListener = app.clicks.ActionClickListener
