/*
 * Calls readSourceModId each time a value is wanted, so the source manifests are read again on
 * every query and an edited id is picked up.
 */
import groovy.lang.Closure;
import groovy.lang.Reference;

import org.codehaus.groovy.runtime.GeneratedClosure;

// The provider of the mod id read from the mod sources.
public final class precompiled_OrgFogofwarlabsSc4jMod$_run_closure8 extends Closure implements GeneratedClosure {
   private Reference readSourceModId;

   public precompiled_OrgFogofwarlabsSc4jMod$_run_closure8(Object outerInstance, Object thisObject, Reference readSourceModId) {
      super(outerInstance, thisObject);
      this.readSourceModId = readSourceModId;
   }

   public Object doCall() {
      return ((Closure) this.readSourceModId.get()).call();
   }
}
