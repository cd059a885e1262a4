/*
 * Tells whether a given project's source set container holds this exact source set object, which
 * picks out the project that owns it.
 */
import groovy.lang.Closure;
import groovy.lang.Reference;

import org.codehaus.groovy.runtime.GeneratedClosure;
import org.gradle.api.Project;
import org.gradle.api.tasks.SourceSet;
import org.gradle.api.tasks.SourceSetContainer;

// Whether a project's sourceSets holds the source set: finds the project that owns it.
public final class precompiled_OrgFogofwarlabsSc4jMod$_run_closure11$_closure30$_closure31 extends Closure implements GeneratedClosure {
   private Reference sourceSet;

   public precompiled_OrgFogofwarlabsSc4jMod$_run_closure11$_closure30$_closure31(Object outerInstance, Object thisObject, Reference sourceSet) {
      super(outerInstance, thisObject);
      this.sourceSet = sourceSet;
   }

   public Object doCall(Object project) {
      // Source sets are told apart by name inside a container, so another project's "main" must not match.
      SourceSetContainer sourceSets = ((Project) project).getExtensions().findByType(SourceSetContainer.class);
      // Identity, not equals, is compared: if root and other both have main, looking up other's
      // main in root's container returns root's main, so only other matches; a project with no
      // source sets gives false.
      return sourceSets != null && sourceSets.findByName(((SourceSet) this.sourceSet.get()).getName()) == this.sourceSet.get();
   }
}
