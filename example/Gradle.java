// Stands in for Gradle's command line, which can't be had here. Usage: Gradle.java -p DIR TASK...
// Applies DIR/build.gradle to a ProjectBuilder project, fires its afterEvaluate hooks, then runs each
// TASK after its task dependencies, skipping those with no source as Gradle does.
import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.gradle.api.Action;
import org.gradle.api.Task;
import org.gradle.api.internal.TaskOutputsInternal;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.testfixtures.ProjectBuilder;

/**
 * Builds the project from the folder given after -p, runs its build script and afterEvaluate
 * hooks, then runs each named task after its task dependencies.
 */
public class Gradle {
  /**
   * args[0] is the -p flag and is never read; args[1] is the project folder, and every later
   * argument names a task to run in the order given.
   */
  public static void main(String[] args) {
    ProjectInternal project = (ProjectInternal) ProjectBuilder.builder().withProjectDir(new File(args[1])).build();
    Set<Task> done = new HashSet<>();
    try {
      // The script path is resolved against the project folder, so DIR/build.gradle is the file
      // applied.
      project.apply(Map.of("from", "build.gradle"));
      // Hooks registered while the script was applied run only here, so no task may start before
      // this call.
      project.getProjectEvaluationBroadcaster().afterEvaluate(project, project.getState());
      // One done set is shared by every named task, so a task reached twice runs only once.
      for (String name : List.of(args).subList(2, args.length)) {
        run(project.getTasks().getByName(name), done);
      }
      System.exit(0); // Gradle's worker threads would keep the JVM alive.
    } catch (RuntimeException failure) {
      System.err.println("FAILURE:");
      // Prints the message of each cause in the chain, outermost first.
      for (Throwable cause = failure; cause != null; cause = cause.getCause()) {
        System.err.println("  " + cause.getMessage());
      }
      System.exit(1);
    }
  }

  static void run(Task task, Set<Task> done) {
    // The task is marked before its dependencies are visited, so a cycle ends the recursion
    // instead of looping.
    if (!done.add(task)) {
      return;
    }
    for (Task dependency : task.getTaskDependencies().getDependencies(task)) {
      run(dependency, done);
    }
    // A task that declares source inputs but has none prints NO-SOURCE and its actions are
    // skipped; its dependencies have already run.
    if (task.getInputs().getHasSourceFiles() && task.getInputs().getSourceFiles().isEmpty()) {
      System.out.println("> Task " + task.getPath() + " NO-SOURCE");
      return;
    }
    System.out.println("> Task " + task.getPath());
    ((TaskOutputsInternal) task.getOutputs()).setPreviousOutputFiles(task.getProject().files());
    // Actions write their outputs directly, so each output's parent folder is created first.
    task.getOutputs().getFiles().forEach(output -> output.getParentFile().mkdirs());
    for (Action<? super Task> action : task.getActions()) {
      action.execute(task);
    }
  }
}
