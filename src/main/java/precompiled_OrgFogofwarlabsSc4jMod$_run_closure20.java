/*
 * Configures the run task, which starts the engine runtime's main class with the mod jar's
 * absolute path as its only argument. It runs in the run directory, on the runtime classpath plus
 * each mod source set's runtime classpath, with java.library.path pointing at the natives folder.
 */
import groovy.lang.Closure;
import groovy.lang.Reference;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import org.codehaus.groovy.runtime.GeneratedClosure;
import org.fogofwarlabs.sc4j.gradle.mod.ModExtension;
import org.gradle.api.file.Directory;
import org.gradle.api.provider.Provider;
import org.gradle.api.tasks.JavaExec;
import org.gradle.api.tasks.SourceSet;
import org.gradle.api.tasks.TaskProvider;
import org.gradle.api.tasks.bundling.Jar;

// run: starts the engine runtime with the mod jar, in the run directory, natives on the library path.
public final class precompiled_OrgFogofwarlabsSc4jMod$_run_closure20 extends Closure implements GeneratedClosure {
   private Reference modJar;
   private Reference prepareRun;
   private Reference sc4jRuntimeClasspath;
   private Reference mod;
   private Reference runDirectory;
   private Reference nativesFolder;

   public precompiled_OrgFogofwarlabsSc4jMod$_run_closure20(Object outerInstance, Object thisObject, Reference modJar, Reference prepareRun, Reference sc4jRuntimeClasspath, Reference mod, Reference runDirectory, Reference nativesFolder) {
      super(outerInstance, thisObject);
      this.modJar = modJar;
      this.prepareRun = prepareRun;
      this.sc4jRuntimeClasspath = sc4jRuntimeClasspath;
      this.mod = mod;
      this.runDirectory = runDirectory;
      this.nativesFolder = nativesFolder;
   }

   public Object doCall(Object it) {
      JavaExec run = (JavaExec) it;
      ModExtension mod = (ModExtension) this.mod.get();
      Provider<File> modJarFile = ((TaskProvider<Jar>) this.modJar.get()).map(jar -> jar.getArchiveFile().get().getAsFile());
      // The run directory is read now, during configuration, so a later change to it does not move
      // this task.
      File runDir = ((Provider<Directory>) this.runDirectory.get()).get().getAsFile();
      // Depending on prepareRun and the jar task ensures the natives are unpacked and the jar is
      // built before the engine starts.
      run.dependsOn(this.prepareRun.get(), this.modJar.get());
      run.classpath(this.sc4jRuntimeClasspath.get(), (Callable<Object>) () -> mod.getSourceSets().get().stream().map(SourceSet::getRuntimeClasspath).collect(Collectors.toList()));
      run.getMainClass().set("org.fogofwarlabs.sc4j.runtime.Main");
      // The argument provider reads the jar path only when the command line is built, so the id
      // and version in force at that moment name the file.
      run.getArgumentProviders().add(() -> List.of(modJarFile.get().getAbsolutePath()));
      run.setWorkingDir(runDir);
      run.systemProperty("java.library.path", this.nativesFolder.get());
      run.doFirst(task -> runDir.mkdirs());
      return null;
   }
}
