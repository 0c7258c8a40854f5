/*
 * Holds a chosen host name and timeout; the no-argument constructor uses the companion defaults,
 * the two-argument one replaces both.
 */
package com.renvolia.framework.utils.dynamichost

class DynamicHost() {

    companion object {
        private var DEFAULT_HOST: String = "apps1.example"
        private var DEFAULT_TIMEOUT: Int = 30
    }

    var hostName = DEFAULT_HOST
    var timeout = DEFAULT_TIMEOUT

    constructor(hostName: String, defaultTimeout: Int) : this() {
        this.hostName = hostName
        this.timeout = defaultTimeout
    }

}
