/*
 * Configures a copy of the jar task's output into sc4jMod.install; copying from the task provider
 * also makes this task depend on the jar task, so the install folder receives, for example,
 * hello-0.1.0.jar.
 */
import groovy.lang.Closure;
import groovy.lang.Reference;

import org.codehaus.groovy.runtime.GeneratedClosure;
import org.fogofwarlabs.sc4j.gradle.mod.ModExtension;
import org.gradle.api.tasks.Copy;

// installMod: copies the mod jar into the game's install folder.
public final class precompiled_OrgFogofwarlabsSc4jMod$_run_closure21 extends Closure implements GeneratedClosure {
   private Reference mod;
   private Reference modJar;

   public precompiled_OrgFogofwarlabsSc4jMod$_run_closure21(Object outerInstance, Object thisObject, Reference mod, Reference modJar) {
      super(outerInstance, thisObject);
      this.mod = mod;
      this.modJar = modJar;
   }

   public Object doCall(Object it) {
      Copy copy = (Copy) it;
      copy.from(this.modJar.get());
      copy.into(((ModExtension) this.mod.get()).getInstall());
      return null;
   }
}
