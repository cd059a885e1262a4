/*
 * Builds a dependency notation from a module name, reading the engine group and version from
 * shared references each time it is called.
 */
import groovy.lang.Closure;
import groovy.lang.Reference;

import org.codehaus.groovy.runtime.GeneratedClosure;

// engineModule: the notation group:name:version of an engine module.
public final class precompiled_OrgFogofwarlabsSc4jMod$_run_closure10 extends Closure implements GeneratedClosure {
   private Reference engineGroup;
   private Reference engineVersion;

   public precompiled_OrgFogofwarlabsSc4jMod$_run_closure10(Object outerInstance, Object thisObject, Reference engineGroup, Reference engineVersion) {
      super(outerInstance, thisObject);
      this.engineGroup = engineGroup;
      this.engineVersion = engineVersion;
   }

   public Object doCall(Object name) {
      // With group org.fogofwarlabs.sc4j, version 1.0.0 and name sc4j-api, this gives
      // org.fogofwarlabs.sc4j:sc4j-api:1.0.0.
      return this.engineGroup.get() + ":" + name + ":" + this.engineVersion.get();
   }
}
