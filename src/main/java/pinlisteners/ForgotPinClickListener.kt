package pinlisteners

/**
 * "Forgot your PIN?" of the vault's PIN pad (kind 2): app.clicks.ActionClickListener case 2, which with
 * the lock on asks a new security question and answer, then makes a new PIN.
 */
typealias ForgotPinClickListener = app.clicks.ActionClickListener
