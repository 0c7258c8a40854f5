/*
 * Gives this app its own AimChromecastService subclass, adding nothing and inheriting all
 * behaviour.
 */
package com.valralor.therock.service;

import com.renvolia.framework.chromecast.AimChromecastService;

public class MWChromecastService extends AimChromecastService {
}
