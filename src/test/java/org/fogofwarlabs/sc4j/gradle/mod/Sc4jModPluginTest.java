/*
 * Tests the sc4j-mod plugin end to end on ProjectBuilder projects. Each test builds a project with
 * a LICENSE and an optional source manifest, applies the plugin by id, fires afterEvaluate where
 * the behaviour under test is set up there, and runs task actions directly. The engine modules
 * come from the local Maven repository, so the expected notations and natives assume engine
 * version 1.0.0 is installed there. Because execute follows no task dependencies, each test lists
 * every task it needs, in order.
 */
package org.fogofwarlabs.sc4j.gradle.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import groovy.json.JsonSlurper;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.zip.ZipFile;
import org.gradle.api.Project;
import org.gradle.api.Task;
import org.gradle.api.artifacts.Configuration;
import org.gradle.api.internal.TaskOutputsInternal;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.api.internal.project.ProjectStateInternal;
import org.gradle.api.plugins.JavaPlugin;
import org.gradle.api.tasks.JavaExec;
import org.gradle.api.tasks.SourceSet;
import org.gradle.api.tasks.SourceSetContainer;
import org.gradle.api.tasks.bundling.Jar;
import org.gradle.testfixtures.ProjectBuilder;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class Sc4jModPluginTest {
  /**
   * JUnit gives each test a fresh folder, so outputs from one test never reach another.
   */
  @TempDir File dir;

  @Test
  void appliesByIdWithConventionsConfigurationsAndTasks() throws IOException {
    // Everything checked here exists right after apply, before any afterEvaluate hook: main as the
    // default source set, the root LICENSE as the license, the four tasks, the three
    // configurations and the runtime dependency.
    Project project = modProject(dir, "{\"id\": \"hello\"}");
    assertTrue(project.getPlugins().hasPlugin(JavaPlugin.class));
    ModExtension mod = project.getExtensions().getByType(ModExtension.class);
    assertEquals(List.of(sourceSet(project, "main")), mod.getSourceSets().get());
    assertEquals(Set.of(new File(dir, "LICENSE")), mod.getLicenses().getFiles());
    assertTrue(project.getTasks().getNames().containsAll(List.of("jar", "prepareRun", "run", "installMod")));
    assertTrue(project.getConfigurations().getNames().containsAll(List.of("sc4jRuntime", "sc4jRuntimeClasspath", "modJarElements")));
    assertEquals(List.of("org.fogofwarlabs.sc4j:sc4j-runtime:1.0.0"), notations(project.getConfigurations().getByName("sc4jRuntime")));
  }

  @Test
  void eachModSourceSetsOwningProjectGetsTheModApiCompileOnly() throws IOException {
    Project root = modProject(dir, "{\"id\": \"hello\"}");
    Project other = ProjectBuilder.builder().withName("other").withParent(root).build();
    other.getPluginManager().apply("java");
    root.getExtensions().getByType(ModExtension.class).getSourceSets().set(List.of(sourceSet(root, "main"), sourceSet(other, "main")));
    // The compile-only dependencies are added in afterEvaluate, so the source sets must be set
    // before it; two projects that each have a main source set show that the owner is found by
    // identity.
    afterEvaluate(root);
    List<String> modApi = List.of("org.fogofwarlabs.sc4j:sc4j-api:1.0.0", "org.fogofwarlabs.sc4j:sc4j-assets:1.0.0");
    assertEquals(modApi, notations(root.getConfigurations().getByName("compileOnly")));
    assertEquals(modApi, notations(other.getConfigurations().getByName("compileOnly")));
  }

  @Test
  void processResourcesStampsTheManifest() throws IOException {
    Project project = modProject(dir, "{\"id\": \"hello\", \"name\": \"Hello\"}");
    afterEvaluate(project);
    execute(project, "processResources");
    // manifestFormat comes back as the number 1, while the other stamped values are strings.
    assertEquals(Map.of("id", "hello", "name", "Hello", "manifestFormat", 1, "engine", "1.0.0", "engineApi", "1", "version", "0.1.0"),
        new JsonSlurper().parse(new File(dir, "build/resources/main/sc4j-mod.json")));
  }

  @Test
  void modIdComesFromTheSourceManifestUnlessSc4jModIdIsSet() throws IOException {
    Project project = modProject(dir, "{\"id\": \"hello\"}");
    Jar jar = (Jar) project.getTasks().getByName("jar");
    // The base name is read lazily, so setting the id afterwards changes it without a new
    // evaluation.
    assertEquals("hello", jar.getArchiveBaseName().get());
    project.getExtensions().getByType(ModExtension.class).getId().set("configured");
    assertEquals("configured", jar.getArchiveBaseName().get());

    // A manifest without an id takes the configured id when processResources stamps it.
    Project unnamed = modProject(new File(dir, "unnamed"), "{\"name\": \"No id\"}");
    unnamed.getExtensions().getByType(ModExtension.class).getId().set("configured");
    afterEvaluate(unnamed);
    execute(unnamed, "processResources");
    assertEquals("configured", ((Map) new JsonSlurper().parse(new File(unnamed.getProjectDir(), "build/resources/main/sc4j-mod.json"))).get("id"));
  }

  @Test
  void jarHoldsTheManifestLicensesAndOtherModSourceSets() throws IOException {
    Project project = modProject(dir, "{\"id\": \"hello\"}");
    SourceSet extra = project.getExtensions().getByType(SourceSetContainer.class).create("extra");
    write(new File(dir, "src/extra/resources/extra.txt"), "extra");
    project.getExtensions().getByType(ModExtension.class).getSourceSets().set(List.of(sourceSet(project, "main"), extra));
    afterEvaluate(project);
    // processExtraResources must run before jar because the extra source set's output is added to
    // the jar from its folder, and execute runs no dependencies.
    execute(project, "processResources", "processExtraResources", "jar");
    File jar = new File(dir, "build/libs/hello-0.1.0.jar");
    try (ZipFile zip = new ZipFile(jar)) {
      assertTrue(zip.getEntry("sc4j-mod.json") != null && zip.getEntry("META-INF/LICENSE") != null && zip.getEntry("extra.txt") != null);
    }
  }

  @Test
  void jarFailsWithoutAManifestOrWithAStaleOne() throws IOException {
    Project project = modProject(dir, "{\"id\": \"hello\"}");
    afterEvaluate(project);
    execute(project, "processResources");
    // Bumping the version after the manifest was stamped makes the jar's name disagree with its
    // manifest, which the jar check reports.
    project.setVersion("0.2.0");
    assertTrue(message(assertThrows(Exception.class, () -> execute(project, "jar"))).contains("hello-0.2.0.jar has engineApi 1 and version 0.1.0"));

    Project noManifest = modProject(new File(dir, "none"), null);
    // With no manifest to read, the id is set directly so the jar still gets a name.
    noManifest.getExtensions().getByType(ModExtension.class).getId().set("none");
    afterEvaluate(noManifest);
    assertTrue(message(assertThrows(Exception.class, () -> execute(noManifest, "jar"))).contains("none-0.1.0.jar has no sc4j-mod.json"));
  }

  @Test
  void modJarElementsHandsTheJarToOtherProjects() throws IOException {
    Project root = ProjectBuilder.builder().withProjectDir(dir).build();
    Project mod = modProject(ProjectBuilder.builder().withName("mod").withParent(root).withProjectDir(new File(dir, "mod")), "{\"id\": \"hello\"}");
    afterEvaluate(root);
    afterEvaluate(mod);
    Configuration mods = root.getConfigurations().create("mods");
    root.getDependencies().add("mods", root.getDependencies().project(Map.of("path", ":mod", "configuration", "modJarElements")));
    // Resolving the file list needs only the jar's path, so the jar is not built for this check.
    assertEquals(Set.of(new File(mod.getProjectDir(), "build/libs/hello-0.1.0.jar")), mods.getFiles());
  }

  @Test
  void prepareRunUnpacksThisMachinesNatives() throws IOException {
    Project project = modProject(dir, "{\"id\": \"hello\"}");
    // prepareRun needs a natives jar for this machine's classifier, holding libsc4j.so, in the
    // local repository.
    execute(project, "prepareRun");
    assertTrue(new File(dir, "build/sc4j-run/natives/libsc4j.so").isFile());
    assertTrue(!new File(dir, "build/sc4j-run/natives/META-INF").exists());
  }

  @Test
  void runStartsTheEngineWithTheModJar() throws IOException {
    Project project = modProject(dir, "{\"id\": \"hello\"}");
    afterEvaluate(project);
    ByteArrayOutputStream output = new ByteArrayOutputStream();
    ((JavaExec) project.getTasks().getByName("run")).setStandardOutput(output);
    // The runtime's standard output is captured to check that it read the mod jar's manifest and
    // loaded the native library.
    execute(project, "processResources", "jar", "prepareRun", "run");
    assertTrue(output.toString().contains("\"id\": \"hello\""), output.toString());
    assertTrue(output.toString().contains("native library: libsc4j.so"), output.toString());
  }

  @Test
  void installModCopiesTheJarIntoTheInstallFolder() throws IOException {
    Project project = modProject(dir, "{\"id\": \"hello\"}");
    // installMod copies the jar built by the earlier tasks into this folder.
    project.getExtensions().getByType(ModExtension.class).getInstall().set(new File(dir, "game/mods"));
    afterEvaluate(project);
    execute(project, "processResources", "jar", "installMod");
    assertTrue(new File(dir, "game/mods/hello-0.1.0.jar").isFile());
  }

  private static Project modProject(File dir, String manifest) throws IOException {
    return modProject(ProjectBuilder.builder().withProjectDir(dir), manifest);
  }

  /**
   * Writes LICENSE in the root folder, so a child project's license sits in the same place as the
   * root's, then sets the version and the local Maven repository before applying the plugin by id.
   * A null manifest writes no sc4j-mod.json.
   */
  private static Project modProject(ProjectBuilder builder, String manifest) throws IOException {
    Project project = builder.build();
    write(new File(project.getRootDir(), "LICENSE"), "license");
    if (manifest != null) {
      write(new File(project.getProjectDir(), "src/main/resources/sc4j-mod.json"), manifest);
    }
    project.setVersion("0.1.0");
    project.getRepositories().mavenLocal();
    project.getPluginManager().apply("org.fogofwarlabs.sc4j-mod");
    return project;
  }

  /** Fires the afterEvaluate hooks and leaves the project configured, so that resolving does not evaluate it again. */
  private static void afterEvaluate(Project project) {
    // The state steps through before-evaluate, evaluate and after-evaluate in that order before
    // the hooks fire, as a real evaluation would.
    ProjectStateInternal state = ((ProjectInternal) project).getState();
    state.toBeforeEvaluate();
    state.toEvaluate();
    state.toAfterEvaluate();
    ((ProjectInternal) project).getProjectEvaluationBroadcaster().afterEvaluate(project, state);
    state.configured();
  }

  /**
   * Runs only the named tasks' actions, in the given order, with no dependencies and no NO-SOURCE
   * skip; each task sees an empty set of earlier outputs and has its output folders created first.
   */
  private static void execute(Project project, String... names) {
    for (String name : names) {
      Task task = project.getTasks().getByName(name);
      ((TaskOutputsInternal) task.getOutputs()).setPreviousOutputFiles(project.files());
      task.getOutputs().getFiles().forEach(output -> output.getParentFile().mkdirs());
      task.getActions().forEach(action -> action.execute(task));
    }
  }

  private static SourceSet sourceSet(Project project, String name) {
    return project.getExtensions().getByType(SourceSetContainer.class).getByName(name);
  }

  /**
   * Lists each declared dependency as group:name:version, in the configuration's order, for
   * comparison with expected lists.
   */
  private static List<String> notations(Configuration configuration) {
    return configuration.getDependencies().stream().map(d -> d.getGroup() + ":" + d.getName() + ":" + d.getVersion()).collect(Collectors.toList());
  }

  /**
   * Joins the messages down the cause chain with spaces, so a check can match a message wrapped
   * inside task failures; a failure A caused by B gives A B.
   */
  private static String message(Throwable thrown) {
    return thrown.getCause() == null ? thrown.getMessage() : thrown.getMessage() + " " + message(thrown.getCause());
  }

  /**
   * Creates the parent folders first; the text is written as UTF-8, which Files.writeString uses
   * by default.
   */
  private static void write(File file, String text) throws IOException {
    file.getParentFile().mkdirs();
    Files.writeString(file.toPath(), text);
  }
}
