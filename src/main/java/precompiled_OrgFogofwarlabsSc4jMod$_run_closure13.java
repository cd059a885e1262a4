/*
 * Opens a built mod jar and fails the build unless its sc4j-mod.json names the current engine API
 * version and the expected mod version. The zip is closed on every path, including both failures.
 */
import groovy.json.JsonSlurper;
import groovy.lang.Closure;
import groovy.lang.Reference;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.codehaus.groovy.runtime.GeneratedClosure;
import org.gradle.api.GradleException;

// checkModJarVersion: fails unless the jar's sc4j-mod.json is for this engine API and the mod version.
public final class precompiled_OrgFogofwarlabsSc4jMod$_run_closure13 extends Closure implements GeneratedClosure {
   private Reference engineApiVersion;

   public precompiled_OrgFogofwarlabsSc4jMod$_run_closure13(Object outerInstance, Object thisObject, Reference engineApiVersion) {
      super(outerInstance, thisObject);
      this.engineApiVersion = engineApiVersion;
   }

   public Object doCall(Object jar, Object modVersion) throws IOException {
      try (ZipFile zip = new ZipFile((File) jar)) {
         ZipEntry entry = zip.getEntry("sc4j-mod.json");
         // A jar built without a processed manifest stops here, and the message names the jar.
         if (entry == null) {
            throw new GradleException("Mod jar " + jar + " has no sc4j-mod.json");
         }
         Map manifest = (Map) new JsonSlurper().parse(zip.getInputStream(entry), "UTF-8");
         // Both fields are compared with equals, so their types must match as well: if
         // processResources wrote version 0.1.0 and the project version is now 0.2.0, this fails
         // with hello-0.2.0.jar has engineApi 1 and version 0.1.0.
         if (!this.engineApiVersion.get().equals(manifest.get("engineApi")) || !modVersion.equals(manifest.get("version"))) {
            throw new GradleException("Mod jar " + jar + " has engineApi " + manifest.get("engineApi") + " and version " + manifest.get("version")
               + ", expected engineApi " + this.engineApiVersion.get() + " and version " + modVersion);
         }
      }
      return null;
   }
}
