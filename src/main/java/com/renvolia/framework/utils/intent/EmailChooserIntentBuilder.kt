package com.renvolia.framework.utils.intent

/**
 * Holds the recipients of an e-mail chooser intent, as its one caller, Array<String>.emailChooser,
 * gives them.
 */
class EmailChooserIntentBuilder(val recipients: Array<String>)
