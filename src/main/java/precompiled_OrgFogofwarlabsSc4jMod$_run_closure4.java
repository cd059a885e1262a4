/*
 * Returns the project version as text each time it is called, so a version changed after apply,
 * such as 0.1.0 becoming 0.2.0, is seen by later readers.
 */
import groovy.lang.Closure;

import org.codehaus.groovy.runtime.GeneratedClosure;
import org.gradle.api.Project;
import org.gradle.groovy.scripts.BasicScript;

// The mod version: the project's version.
public final class precompiled_OrgFogofwarlabsSc4jMod$_run_closure4 extends Closure implements GeneratedClosure {
   public precompiled_OrgFogofwarlabsSc4jMod$_run_closure4(Object outerInstance, Object thisObject) {
      super(outerInstance, thisObject);
   }

   public Object doCall() {
      return String.valueOf(((Project) ((BasicScript) this.getThisObject()).getScriptTarget()).getVersion());
   }
}
