/*
 * Rewrites the sc4j-mod.json found in a resources output folder: it parses the file, sets
 * manifestFormat, engine, engineApi and version, adds the configured id when the file lacks one,
 * and writes the result back as pretty-printed UTF-8 JSON. A folder without the file is left
 * untouched.
 */
import groovy.json.JsonOutput;
import groovy.json.JsonSlurper;
import groovy.lang.Closure;
import groovy.lang.Reference;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.codehaus.groovy.runtime.GeneratedClosure;

// writeSc4jModVersions: stamps the processed sc4j-mod.json in a resources folder, if it has one.
public final class precompiled_OrgFogofwarlabsSc4jMod$_run_closure9 extends Closure implements GeneratedClosure {
   private Reference sc4jModJson;
   private Reference hasModId;
   private Reference manifestFormat;
   private Reference engineVersion;
   private Reference engineApiVersion;

   public precompiled_OrgFogofwarlabsSc4jMod$_run_closure9(Object outerInstance, Object thisObject, Reference sc4jModJson, Reference hasModId, Reference manifestFormat, Reference engineVersion, Reference engineApiVersion) {
      super(outerInstance, thisObject);
      this.sc4jModJson = sc4jModJson;
      this.hasModId = hasModId;
      this.manifestFormat = manifestFormat;
      this.engineVersion = engineVersion;
      this.engineApiVersion = engineApiVersion;
   }

   public Object doCall(Object resourcesDir, Object modVersion, Object configuredId) throws IOException {
      File json = new File((File) resourcesDir, (String) this.sc4jModJson.get());
      if (!json.isFile()) {
         return null;
      }
      Map manifest = (Map) new JsonSlurper().parse(json, "UTF-8");
      manifest.put("manifestFormat", this.manifestFormat.get());
      manifest.put("engine", this.engineVersion.get());
      manifest.put("engineApi", this.engineApiVersion.get());
      manifest.put("version", modVersion);
      // An id already in the file wins over the configured one; a manifest holding only a name,
      // with the configured id set to configured, ends up with id configured.
      if (!(Boolean) ((Closure) this.hasModId.get()).call(manifest) && !"".equals(configuredId)) {
         manifest.put("id", configuredId);
      }
      // Other keys pass through unchanged, so a manifest with an id and a name keeps both beside
      // the stamped fields.
      Files.writeString(json.toPath(), JsonOutput.prettyPrint(JsonOutput.toJson(manifest)), StandardCharsets.UTF_8);
      return null;
   }
}
