/*
 * Sets the Java extension's source and target compatibility when the script configures java.
 */
import groovy.lang.Closure;

import org.codehaus.groovy.runtime.GeneratedClosure;
import org.gradle.api.JavaVersion;
import org.gradle.api.plugins.JavaPluginExtension;

// java { }: the Java level that mods and the engine use.
public final class precompiled_OrgFogofwarlabsSc4jMod$_run_closure1 extends Closure implements GeneratedClosure {
   public precompiled_OrgFogofwarlabsSc4jMod$_run_closure1(Object outerInstance, Object thisObject) {
      super(outerInstance, thisObject);
   }

   public Object doCall(Object it) {
      JavaPluginExtension java = (JavaPluginExtension) it;
      // With both levels at 17, sources use Java 17 syntax and the classes need a Java 17 or newer
      // runtime.
      java.setSourceCompatibility(JavaVersion.VERSION_17);
      java.setTargetCompatibility(JavaVersion.VERSION_17);
      return null;
   }
}
