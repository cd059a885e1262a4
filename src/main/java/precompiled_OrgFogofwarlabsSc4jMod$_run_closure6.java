/*
 * Tells whether a manifest map has an id that is present and not empty once turned into text; a
 * numeric id such as 5 counts as present.
 */
import groovy.lang.Closure;

import java.util.Map;

import org.codehaus.groovy.runtime.GeneratedClosure;

// hasModId: whether a parsed manifest has a non-empty id.
public final class precompiled_OrgFogofwarlabsSc4jMod$_run_closure6 extends Closure implements GeneratedClosure {
   public precompiled_OrgFogofwarlabsSc4jMod$_run_closure6(Object outerInstance, Object thisObject) {
      super(outerInstance, thisObject);
   }

   public Object doCall(Object manifest) {
      Object id = ((Map) manifest).get("id");
      return id != null && !id.toString().isEmpty();
   }
}
