/*
 * Returns the mod source sets: the configured list, or a list holding only main when none is
 * configured.
 */
import groovy.lang.Closure;
import groovy.lang.Reference;

import java.util.List;

import org.codehaus.groovy.runtime.GeneratedClosure;
import org.fogofwarlabs.sc4j.gradle.mod.ModExtension;
import org.gradle.api.tasks.SourceSet;

// The mod source sets: sc4jMod.sourceSets, or main where it has none.
public final class precompiled_OrgFogofwarlabsSc4jMod$_run_closure5 extends Closure implements GeneratedClosure {
   private Reference mainSourceSet;
   private Reference mod;

   public precompiled_OrgFogofwarlabsSc4jMod$_run_closure5(Object outerInstance, Object thisObject, Reference mainSourceSet, Reference mod) {
      super(outerInstance, thisObject);
      this.mainSourceSet = mainSourceSet;
      this.mod = mod;
   }

   public Object doCall() {
      // Unset and empty are treated alike: getOrElse turns an unset value into an empty list, and
      // an empty list falls back to main.
      List<SourceSet> sourceSets = ((ModExtension) this.mod.get()).getSourceSets().getOrElse(List.of());
      return sourceSets.isEmpty() ? List.of(this.mainSourceSet.get()) : sourceSets;
   }
}
