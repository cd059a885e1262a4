/*
 * Publishes the mod jar as the outgoing artifact of a configuration, so a project that depends on
 * that configuration gets the jar file, for example build/libs/hello-0.1.0.jar.
 */
import groovy.lang.Closure;
import groovy.lang.Reference;

import org.codehaus.groovy.runtime.GeneratedClosure;
import org.gradle.api.artifacts.Configuration;

// modJarElements: carries the mod jar to the projects that depend on it.
public final class precompiled_OrgFogofwarlabsSc4jMod$_run_closure15 extends Closure implements GeneratedClosure {
   private Reference modJar;

   public precompiled_OrgFogofwarlabsSc4jMod$_run_closure15(Object outerInstance, Object thisObject, Reference modJar) {
      super(outerInstance, thisObject);
      this.modJar = modJar;
   }

   public Object doCall(Object it) {
      ((Configuration) it).getOutgoing().artifact(this.modJar.get());
      return null;
   }
}
