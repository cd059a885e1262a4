/*
 * Applies the java plugin, then creates the script object, gives it a named script source with
 * empty text and the project's services, and runs it against the project.
 */
import org.gradle.api.Plugin;
import org.gradle.api.Project;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.groovy.scripts.TextResourceScriptSource;
import org.gradle.internal.resource.StringTextResource;

/** The class that Gradle applies for the id org.fogofwarlabs.sc4j-mod: it runs the precompiled script on the project. */
public class OrgFogofwarlabsSc4jModPlugin implements Plugin<Project> {
  public void apply(Project target) {
    // java is applied first because the script configures what that plugin adds.
    target.getPluginManager().apply("java");
    precompiled_OrgFogofwarlabsSc4jMod script = new precompiled_OrgFogofwarlabsSc4jMod();
    script.setScriptSource(new TextResourceScriptSource(new StringTextResource("org.fogofwarlabs.sc4j-mod", "")));
    script.init(target, ((ProjectInternal) target).getServices());
    script.run();
  }
}
