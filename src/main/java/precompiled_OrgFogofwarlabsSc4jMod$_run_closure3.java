/*
 * Keeps only files that exist, so a license path listed by convention but absent on disk is left
 * out of the jar.
 */
import groovy.lang.Closure;

import java.io.File;

import org.codehaus.groovy.runtime.GeneratedClosure;

// The license filter: the files that exist.
public final class precompiled_OrgFogofwarlabsSc4jMod$_run_closure3 extends Closure implements GeneratedClosure {
   public precompiled_OrgFogofwarlabsSc4jMod$_run_closure3(Object outerInstance, Object thisObject) {
      super(outerInstance, thisObject);
   }

   public Object doCall(Object file) {
      return ((File) file).exists();
   }
}
