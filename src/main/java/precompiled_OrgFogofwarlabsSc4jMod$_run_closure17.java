/*
 * Picks the natives classifier for the running machine from the os.name and os.arch system
 * properties and returns it as a one-item list.
 */
import groovy.lang.Closure;

import java.util.List;
import java.util.Locale;

import org.codehaus.groovy.runtime.GeneratedClosure;

// nativesClassifiers: the classifiers of the engine's natives jars for this OS and CPU.
public final class precompiled_OrgFogofwarlabsSc4jMod$_run_closure17 extends Closure implements GeneratedClosure {
   public precompiled_OrgFogofwarlabsSc4jMod$_run_closure17(Object outerInstance, Object thisObject) {
      super(outerInstance, thisObject);
   }

   public Object doCall() {
      String os = System.getProperty("os.name").toLowerCase(Locale.ROOT);
      String arch = System.getProperty("os.arch").matches("aarch64|arm64") ? "-arm64" : "";
      // win is tested before mac, and anything else counts as linux; an aarch64 or arm64 CPU adds
      // -arm64, so Linux on arm64 gives natives-linux-arm64.
      return List.of((os.contains("win") ? "natives-windows" : os.contains("mac") ? "natives-macos" : "natives-linux") + arch);
   }
}
