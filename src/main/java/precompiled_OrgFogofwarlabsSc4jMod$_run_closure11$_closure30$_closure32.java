/*
 * Adds one engine module, named by the argument, as a compile-only dependency of the source set on
 * the project that owns it.
 */
import groovy.lang.Closure;
import groovy.lang.Reference;

import org.codehaus.groovy.runtime.GeneratedClosure;
import org.gradle.api.Project;
import org.gradle.api.tasks.SourceSet;

// Adds one engine mod API module to the owning project's compile-only configuration of the source set.
public final class precompiled_OrgFogofwarlabsSc4jMod$_run_closure11$_closure30$_closure32 extends Closure implements GeneratedClosure {
   private Reference owningProject;
   private Reference sourceSet;
   private Reference engineModule;

   public precompiled_OrgFogofwarlabsSc4jMod$_run_closure11$_closure30$_closure32(Object outerInstance, Object thisObject, Reference owningProject, Reference sourceSet, Reference engineModule) {
      super(outerInstance, thisObject);
      this.owningProject = owningProject;
      this.sourceSet = sourceSet;
      this.engineModule = engineModule;
   }

   public Object doCall(Object moduleName) {
      // The configuration name follows the source set, compileOnly for main and extraCompileOnly
      // for a set named extra, and engineModule turns a name such as sc4j-api into the full
      // group:name:version notation.
      return ((Project) this.owningProject.get()).getDependencies()
         .add(((SourceSet) this.sourceSet.get()).getCompileOnlyConfigurationName(), ((Closure) this.engineModule.get()).call(moduleName));
   }
}
