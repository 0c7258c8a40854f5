package com.renvolia.framework.utils.intent

/**
 * Starts an e-mail chooser intent to the given recipients.
 */
class EmailChooserIntentBuilder(val recipients: Array<String>)
