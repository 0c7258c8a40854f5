/*
 * Registers the NumberEight bridge module with React Native. getModule creates a NumberEightModule
 * only for the registered name, and the info provider describes that same name as a module with no
 * constants that is created on demand and is neither C++ nor Turbo.
 */
package ai.numbereight

import com.facebook.react.BaseReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.model.ReactModuleInfo
import com.facebook.react.module.model.ReactModuleInfoProvider

import java.util.HashMap

class NumberEightPackage : BaseReactPackage() {
  override fun getModule(name: String, reactContext: ReactApplicationContext): NativeModule? {
    return if (name == NumberEightModuleImplementation.NAME) {
      NumberEightModule(reactContext)
    } else {
      // Any other name returns null, so this package provides no other modules.
      null
    }
  }

  override fun getReactModuleInfoProvider(): ReactModuleInfoProvider {
    return ReactModuleInfoProvider {
      val moduleInfos: MutableMap<String, ReactModuleInfo> = HashMap()
      moduleInfos[NumberEightModuleImplementation.NAME] = ReactModuleInfo(
        NumberEightModuleImplementation.NAME,
        "NativeNumberEight",
        false,  // canOverrideExistingModule
        false,  // needsEagerInit
        false,  // hasConstants
        false,  // isCxxModule
        false // isTurboModule
      )
      moduleInfos
    }
  }
}
