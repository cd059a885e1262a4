/*
 * Configures the jar task as the mod jar: the base name comes from the mod id provider and the
 * version from the mod version provider, license files go under META-INF, the outputs of the other
 * mod source sets are added, and the finished jar is checked. For id hello and version 0.1.0 the
 * file is hello-0.1.0.jar.
 */
import groovy.lang.Closure;
import groovy.lang.Reference;

import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import org.codehaus.groovy.runtime.GeneratedClosure;
import org.fogofwarlabs.sc4j.gradle.mod.ModExtension;
import org.gradle.api.provider.Provider;
import org.gradle.api.tasks.SourceSet;
import org.gradle.api.tasks.bundling.Jar;

// The jar task: the mod jar, named after the mod id and version, checked once written.
public final class precompiled_OrgFogofwarlabsSc4jMod$_run_closure14 extends Closure implements GeneratedClosure {
   private Reference modId;
   private Reference mod;
   private Reference mainSourceSet;
   private Reference checkModJarVersion;
   private Reference modVersion;

   public precompiled_OrgFogofwarlabsSc4jMod$_run_closure14(Object outerInstance, Object thisObject, Reference modId, Reference mod, Reference mainSourceSet, Reference checkModJarVersion, Reference modVersion) {
      super(outerInstance, thisObject);
      this.modId = modId;
      this.mod = mod;
      this.mainSourceSet = mainSourceSet;
      this.checkModJarVersion = checkModJarVersion;
      this.modVersion = modVersion;
   }

   public Object doCall(Object it) {
      Jar jar = (Jar) it;
      ModExtension mod = (ModExtension) this.mod.get();
      Provider<String> modVersion = (Provider<String>) this.modVersion.get();
      jar.getArchiveBaseName().set((Provider<String>) this.modId.get());
      jar.getArchiveVersion().set(modVersion);
      jar.into("META-INF", spec -> spec.from(mod.getLicenses()));
      // The Callable defers reading sc4jMod.sourceSets until the jar's inputs are resolved, so
      // sets added after apply still count; main is left out because the java plugin's jar already
      // holds its output.
      jar.from((Callable<Object>) () -> mod.getSourceSets().get().stream()
         .filter(sourceSet -> sourceSet != this.mainSourceSet.get()).map(SourceSet::getOutput).collect(Collectors.toList()));
      jar.doLast(task -> ((Closure) this.checkModJarVersion.get()).call(jar.getArchiveFile().get().getAsFile(), modVersion.get()));
      return null;
   }
}
