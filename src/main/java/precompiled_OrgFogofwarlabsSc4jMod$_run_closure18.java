/*
 * Resolves sc4jRuntimeClasspath, then requests every resolved external module again with each
 * natives classifier, in a detached configuration that is not transitive and uses the Java runtime
 * jar attributes. It returns the files of a lenient view, so a module that has no natives artifact
 * for a classifier is dropped instead of failing the build.
 */
import groovy.lang.Closure;
import groovy.lang.Reference;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.groovy.runtime.GeneratedClosure;
import org.gradle.api.Project;
import org.gradle.api.artifacts.Configuration;
import org.gradle.api.artifacts.Dependency;
import org.gradle.api.artifacts.component.ModuleComponentIdentifier;
import org.gradle.api.artifacts.result.ResolvedComponentResult;
import org.gradle.api.provider.Provider;
import org.gradle.groovy.scripts.BasicScript;

// The native jars: each module of sc4jRuntimeClasspath with each natives classifier, where that artifact exists.
public final class precompiled_OrgFogofwarlabsSc4jMod$_run_closure18 extends Closure implements GeneratedClosure {
   private Reference nativesClassifiers;
   private Reference sc4jRuntimeClasspath;
   private Reference javaRuntimeClosure;

   public precompiled_OrgFogofwarlabsSc4jMod$_run_closure18(Object outerInstance, Object thisObject, Reference nativesClassifiers, Reference sc4jRuntimeClasspath, Reference javaRuntimeClosure) {
      super(outerInstance, thisObject);
      this.nativesClassifiers = nativesClassifiers;
      this.sc4jRuntimeClasspath = sc4jRuntimeClasspath;
      this.javaRuntimeClosure = javaRuntimeClosure;
   }

   public Object doCall() {
      Project project = (Project) ((BasicScript) this.getThisObject()).getScriptTarget();
      List<Dependency> jars = new ArrayList<>();
      List classifiers = (List) ((Closure) this.nativesClassifiers.get()).call();
      Configuration classpath = (Configuration) ((Provider) this.sc4jRuntimeClasspath.get()).get();
      for (ResolvedComponentResult component : classpath.getIncoming().getResolutionResult().getAllComponents()) {
         // Only external modules are requested; the root component and project dependencies have
         // other identifier types and are skipped.
         if (component.getId() instanceof ModuleComponentIdentifier) {
            ModuleComponentIdentifier module = (ModuleComponentIdentifier) component.getId();
            for (Object classifier : classifiers) {
               // For module org.fogofwarlabs.sc4j:sc4j-runtime:1.0.0 and classifier natives-linux,
               // this requests org.fogofwarlabs.sc4j:sc4j-runtime:1.0.0:natives-linux.
               jars.add(project.getDependencies().create(module.getGroup() + ":" + module.getModule() + ":" + module.getVersion() + ":" + classifier));
            }
         }
      }
      Configuration natives = project.getConfigurations().detachedConfiguration(jars.toArray(new Dependency[0]));
      // Not transitive, so only the classified jars themselves come back, not their dependencies a
      // second time.
      natives.setTransitive(false);
      ((Closure) this.javaRuntimeClosure.get()).call(natives.getAttributes());
      return natives.getIncoming().artifactView(view -> view.setLenient(true)).getFiles();
   }
}
