/*
 * Configures the sync that fills the natives folder with the unpacked contents of every native
 * jar, leaving out their META-INF entries.
 */
import groovy.lang.Closure;
import groovy.lang.Reference;

import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import org.codehaus.groovy.runtime.GeneratedClosure;
import org.gradle.api.Project;
import org.gradle.api.file.FileCollection;
import org.gradle.api.tasks.Sync;
import org.gradle.groovy.scripts.BasicScript;

// prepareRun: unpacks the native jars, META-INF left out, into the natives folder.
public final class precompiled_OrgFogofwarlabsSc4jMod$_run_closure19 extends Closure implements GeneratedClosure {
   private Reference nativeJarFiles;
   private Reference nativesFolder;

   public precompiled_OrgFogofwarlabsSc4jMod$_run_closure19(Object outerInstance, Object thisObject, Reference nativeJarFiles, Reference nativesFolder) {
      super(outerInstance, thisObject);
      this.nativeJarFiles = nativeJarFiles;
      this.nativesFolder = nativesFolder;
   }

   public Object doCall(Object it) {
      Project project = (Project) ((BasicScript) this.getThisObject()).getScriptTarget();
      Sync sync = (Sync) it;
      // The Callable delays resolving the native jars until the sync reads its sources, and each
      // jar becomes a zip tree so that its entries are copied rather than the jar itself.
      sync.from((Callable<Object>) () -> ((FileCollection) this.nativeJarFiles.get()).getFiles().stream().map(project::zipTree).collect(Collectors.toList()));
      sync.exclude("META-INF/**");
      // As a Sync, it also removes any file in the natives folder that no jar supplied.
      sync.into(this.nativesFolder.get());
      return null;
   }
}
