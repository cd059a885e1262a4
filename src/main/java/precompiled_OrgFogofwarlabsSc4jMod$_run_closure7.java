/*
 * Looks for sc4j-mod.json in each resource folder of each mod source set, in order, and returns
 * the first id that hasModId accepts, or null. Missing files and files without an id are passed
 * over, so a later folder can still supply an id.
 */
import groovy.json.JsonSlurper;
import groovy.lang.Closure;
import groovy.lang.Reference;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.codehaus.groovy.runtime.GeneratedClosure;
import org.gradle.api.tasks.SourceSet;

// readSourceModId: the id of the first sc4j-mod.json in the mod source sets' resources that has one, or null.
public final class precompiled_OrgFogofwarlabsSc4jMod$_run_closure7 extends Closure implements GeneratedClosure {
   private Reference modSourceSets;
   private Reference sc4jModJson;
   private Reference hasModId;

   public precompiled_OrgFogofwarlabsSc4jMod$_run_closure7(Object outerInstance, Object thisObject, Reference modSourceSets, Reference sc4jModJson, Reference hasModId) {
      super(outerInstance, thisObject);
      this.modSourceSets = modSourceSets;
      this.sc4jModJson = sc4jModJson;
      this.hasModId = hasModId;
   }

   public Object doCall() {
      for (Object sourceSet : (List) ((Closure) this.modSourceSets.get()).call()) {
         for (File dir : ((SourceSet) sourceSet).getResources().getSrcDirs()) {
            File json = new File(dir, (String) this.sc4jModJson.get());
            // isFile rejects both a missing file and a folder of that name.
            if (json.isFile()) {
               Object manifest = new JsonSlurper().parse(json, "UTF-8");
               if ((Boolean) ((Closure) this.hasModId.get()).call(manifest)) {
                  return ((Map) manifest).get("id");
               }
            }
         }
      }
      // Null here means no source manifest names the mod, as with a manifest that holds only a
      // name.
      return null;
   }
}
