/*
 * Configures a source set's resource copy so that, once the copy is done, the sc4j-mod.json in its
 * output folder is stamped with the mod version and the engine data. The mod version, engine API
 * version and configured id are declared as inputs, so a change to any of them makes the task out
 * of date.
 */
import groovy.lang.Closure;
import groovy.lang.Reference;

import org.codehaus.groovy.runtime.GeneratedClosure;
import org.gradle.api.provider.Provider;
import org.gradle.language.jvm.tasks.ProcessResources;

// The source set's processResources: stamps the copied sc4j-mod.json with the versions and the configured id.
public final class precompiled_OrgFogofwarlabsSc4jMod$_run_closure11$_closure30$_closure33 extends Closure implements GeneratedClosure {
   private Reference modVersion;
   private Reference engineApiVersion;
   private Reference configuredModId;
   private Reference sc4jModJson;
   private Reference writeSc4jModVersions;

   public precompiled_OrgFogofwarlabsSc4jMod$_run_closure11$_closure30$_closure33(Object outerInstance, Object thisObject, Reference modVersion, Reference engineApiVersion, Reference configuredModId, Reference sc4jModJson, Reference writeSc4jModVersions) {
      super(outerInstance, thisObject);
      this.modVersion = modVersion;
      this.engineApiVersion = engineApiVersion;
      this.configuredModId = configuredModId;
      this.sc4jModJson = sc4jModJson;
      this.writeSc4jModVersions = writeSc4jModVersions;
   }

   public Object doCall(Object it) {
      ProcessResources task = (ProcessResources) it;
      task.getInputs().property("modVersion", this.modVersion.get());
      task.getInputs().property("engineApi", this.engineApiVersion.get());
      task.getInputs().property("modId", this.configuredModId.get());
      // The providers are read only when the action runs, so the version and id in force at that
      // moment are the ones written; writeSc4jModVersions does nothing when the output folder has
      // no manifest.
      task.doLast(t -> ((Closure) this.writeSc4jModVersions.get())
         .call(task.getDestinationDir(), ((Provider) this.modVersion.get()).get(), ((Provider) this.configuredModId.get()).get()));
      return null;
   }
}
