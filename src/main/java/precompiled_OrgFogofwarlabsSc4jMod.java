/*
 * Sets up a Gradle project as an sc4j mod. It reads engine coordinates from an engine.properties
 * resource that sits beside ModExtension. It then creates the sc4jMod extension with default
 * values and wires the jar task, the runtime configurations, and the prepareRun, run and
 * installMod tasks. run() does this in a fixed order and keeps values in Reference holders, so the
 * closures it builds share the same holders; most work is deferred to providers, task
 * configuration and afterEvaluate. The Gradle and Groovy calls in run go through private static
 * helpers. Each helper links one call site through IndyInterface.bootstrap on first use and
 * invokes it with invokeExact. CallSiteLinkage keeps those call sites in a fixed array of cells
 * and remembers a linking failure, so each later use rethrows it.
 */
import groovy.lang.Closure;
import groovy.lang.MetaClass;
import groovy.lang.Reference;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.vmplugin.v8.IndyInterface;
import org.fogofwarlabs.sc4j.gradle.mod.ModExtension;
import org.gradle.api.tasks.Copy;
import org.gradle.api.tasks.JavaExec;
import org.gradle.api.tasks.Sync;
import org.gradle.api.tasks.bundling.Jar;
import org.gradle.groovy.scripts.DefaultScript;

/**
 * Runs as a Gradle script with run() as its entry point. The helpers read extensions, tasks,
 * layout, configurations and similar names on the script itself and rely on DefaultScript to
 * resolve them.
 */
public class precompiled_OrgFogofwarlabsSc4jMod extends DefaultScript {
  public precompiled_OrgFogofwarlabsSc4jMod() {
  }

  /**
   * Builds the whole setup in one pass and returns the installMod task provider. The order
   * matters: props must be filled before the engine keys are read, and the sc4jMod extension must
   * exist before its conventions are set. Each Reference must also exist before any closure that
   * is given it, because closures receive the holders themselves.
   */
  public Object run() {
    // Calls a method named java on the script itself (THIS_CALL, cell 0), with closure1 as its
    // block, before any other step.
    invokeClosure(this, new precompiled_OrgFogofwarlabsSc4jMod$_run_closure1(this, this));
    // props is built through the constructor call site and wrapped in a Reference. This way
    // closure2 gets the same Properties object that the key reads below use.
    Reference<Object> props = new Reference<Object>(newProperties(Properties.class));
    // Opens engine.properties through the class of ModExtension and reads it as UTF-8 with
    // withReader, which hands the reader to closure2 and closes it afterwards. The key reads that
    // follow depend on this having run first.
    withReader(openResource(ModExtension.class, "engine.properties"), "UTF-8", new precompiled_OrgFogofwarlabsSc4jMod$_run_closure2(this, this, props));

    // Each engine key is read with Properties.getProperty, which yields null for a key that is not
    // in the file.
    Reference<Object> engineGroup = new Reference<Object>(getGroup(props.get(), "group"));
    Reference<Object> engineVersion = new Reference<Object>(getVersion(props.get(), "version"));
    Reference<Object> engineApiVersion = new Reference<Object>(getEngineApi(props.get(), "engineApi"));
    // manifestFormat becomes an Integer through Integer.parseInt, so a missing or non-decimal
    // value fails while the script runs rather than later in a task. For example, "2" becomes 2.
    Reference<Object> manifestFormat = new Reference<Object>(parseInt(Integer.class, getManifestFormat(props.get(), "manifestFormat")));
    // modApi is split on commas into a list: "core,ui" gives [core, ui]. String.split drops
    // trailing empty parts, so "core,ui," gives the same two items. An empty value "" gives a
    // one-item list holding "", and spaces are kept, so "core, ui" yields " ui" as its second
    // item.
    Reference<Object> modApiModules = new Reference<Object>(toList(split(getModApi(props.get(), "modApi"), ",")));

    // Creates the sc4jMod extension of type ModExtension. The name must not already be taken among
    // the project's extensions.
    Reference<Object> mod = new Reference<Object>(create(getExtensions(this), "sc4jMod", ModExtension.class));
    // Reads the main source set now, so the project must already have a sourceSets container at
    // this point.
    Reference<Object> mainSourceSet = new Reference<Object>(getMain(getSourceSets(this)));
    // Conventions are defaults only: sourceSets falls back to a one-item list holding main, and
    // any value the build sets on the extension replaces it.
    conventionWithList(getSourceSets(mod.get()), ScriptBytecodeAdapter.createList(new Object[] {mainSourceSet.get() }));
    // The install directory defaults to the Gradle property sc4j.install, resolved against the
    // project directory; sc4j.install=mods gives <project>/mods. The value stays lazy and is read
    // when install is queried.
    conventionWithObject(getInstall(mod.get()), dirOf(getProjectDirectory(getLayoutForInstall(this)), gradleProperty(getProviders(this), "sc4j.install")));
    // licenses defaults to the root project's LICENSE and NOTICE files, passed through filter with
    // closure3, which keeps only the files for which the closure returns true. The collection is
    // lazy, so the files are checked when it is used.
    conventionForLicenses(getLicenses(mod.get()), filterLicenses(files(getRootProject(this), "LICENSE", "NOTICE"), new precompiled_OrgFogofwarlabsSc4jMod$_run_closure3(this, this)));
    // modVersion is a lazy provider around closure4. It is computed only when a consumer, such as
    // the jar or afterEvaluate closures it is passed to, asks for its value.
    Reference<Object> modVersion = new Reference<Object>(provideModVersion(this, new precompiled_OrgFogofwarlabsSc4jMod$_run_closure4(this, this)));
    // One file name shared by readSourceModId, writeSc4jModVersions and the afterEvaluate closure,
    // so all of them use the same name.
    Reference<String> sc4jModJson = new Reference<String>("sc4j-mod.json");
    // modSourceSets is given mainSourceSet and mod. readSourceModId is then given modSourceSets,
    // the file name and hasModId, so those holders must be built before it.
    Reference<Object> modSourceSets = new Reference<Object>(new precompiled_OrgFogofwarlabsSc4jMod$_run_closure5(this, this, mainSourceSet, mod));
    Reference<Object> hasModId = new Reference<Object>(new precompiled_OrgFogofwarlabsSc4jMod$_run_closure6(this, this));
    Reference<Object> readSourceModId = new Reference<Object>(new precompiled_OrgFogofwarlabsSc4jMod$_run_closure7(this, this, modSourceSets, sc4jModJson, hasModId));
    // An id set on the extension wins. Only when it has no value does orElse fall back to the
    // provider around closure8, which is given readSourceModId. Both sides stay lazy until modId
    // is queried.
    Reference<Object> modId = new Reference<Object>(orElseObject(getId(mod.get()), provideModId(this, new precompiled_OrgFogofwarlabsSc4jMod$_run_closure8(this, this, readSourceModId))));
    Reference<Object> writeSc4jModVersions = new Reference<Object>(new precompiled_OrgFogofwarlabsSc4jMod$_run_closure9(this, this, sc4jModJson, hasModId, manifestFormat, engineVersion, engineApiVersion));
    // configuredModId is the extension's id with an empty-string fallback, so a reader sees ""
    // instead of a missing value. Unlike modId, it never falls back to the sources.
    Reference<Object> configuredModId = new Reference<Object>(orElseString(getIdOfConfigured(mod.get()), ""));
    // engineModule holds the engine group and version. Later it is called with a module name, such
    // as sc4j-runtime, when the dependency is added.
    Reference<Object> engineModule = new Reference<Object>(new precompiled_OrgFogofwarlabsSc4jMod$_run_closure10(this, this, engineGroup, engineVersion));
    // The afterEvaluate closure runs after the project's build script has been evaluated, so it
    // sees the values the build set on sc4jMod and not just the conventions. It is given the
    // source sets, API modules, engine module and API version, version and id holders, and the
    // JSON name and writer.
    afterEvaluate(this, new precompiled_OrgFogofwarlabsSc4jMod$_run_closure11(this, this, modSourceSets, modApiModules, engineModule, modVersion, engineApiVersion, configuredModId, sc4jModJson, writeSc4jModVersions));

    Reference<Object> javaRuntimeClosure = new Reference<Object>(new precompiled_OrgFogofwarlabsSc4jMod$_run_closure12(this, this));
    Reference<Object> checkModJarVersion = new Reference<Object>(new precompiled_OrgFogofwarlabsSc4jMod$_run_closure13(this, this, engineApiVersion));
    // Configures the existing jar task through named, which returns a provider; the closure runs
    // only when the task is realized. modJar is what the consumable configuration and the run and
    // install tasks are given.
    Reference<Object> modJar = new Reference<Object>(named(getTasksForJar(this), "jar", Jar.class, new precompiled_OrgFogofwarlabsSc4jMod$_run_closure14(this, this, modId, mod, mainSourceSet, checkModJarVersion, modVersion)));
    // Registers a consumable configuration named modJarElements, whose closure is given the jar
    // task provider, so that other projects can consume it.
    consumable(getConfigurations(this), "modJarElements", new precompiled_OrgFogofwarlabsSc4jMod$_run_closure15(this, this, modJar));
    // sc4jRuntime only declares dependencies. The engine's sc4j-runtime module is added to it by
    // calling engineModule with that name.
    Reference<Object> sc4jRuntime = new Reference<Object>(dependencyScope(getConfigurationsForDeps(this), "sc4jRuntime"));
    add(getDependencies(this), "sc4jRuntime", call(engineModule.get(), "sc4j-runtime"));
    // sc4jRuntimeClasspath is the resolvable side, and its closure is given sc4jRuntime and
    // javaRuntimeClosure.
    Reference<Object> sc4jRuntimeClasspath = new Reference<Object>(resolvable(getConfigurationsForResolve(this), "sc4jRuntimeClasspath", new precompiled_OrgFogofwarlabsSc4jMod$_run_closure16(this, this, sc4jRuntime, javaRuntimeClosure)));
    Reference<Object> nativesClassifiers = new Reference<Object>(new precompiled_OrgFogofwarlabsSc4jMod$_run_closure17(this, this));
    // nativeJarFiles is a file collection built from closure18. The classpath it draws on is
    // resolved only when its files are asked for, such as inside prepareRun's configuration.
    Reference<Object> nativeJarFiles = new Reference<Object>(filesOfCollection(this, new precompiled_OrgFogofwarlabsSc4jMod$_run_closure18(this, this, nativesClassifiers, sc4jRuntimeClasspath, javaRuntimeClosure)));
    // runDirectory is a lazy provider of the sc4j-run folder under the build directory.
    Reference<Object> runDirectory = new Reference<Object>(dirOfBuild(getBuildDirectory(getLayoutForRun(this)), "sc4j-run"));
    // get() fixes the run directory now, while the script runs, so nativesFolder is a plain
    // absolute path string. A build directory changed after this point is not reflected. With the
    // default build directory, the path ends in build/sc4j-run/natives.
    Reference<Object> nativesFolder = new Reference<Object>(getAbsolutePath(asFile(subDirectory(get(runDirectory.get()), "natives"))));
    // prepareRun is registered as a Sync task that is given the native jars and the natives path.
    // register is lazy, so the closure runs only if the task is needed.
    Reference<Object> prepareRun = new Reference<Object>(registerPrepareRun(getTasksForPrepareRun(this), "prepareRun", Sync.class, new precompiled_OrgFogofwarlabsSc4jMod$_run_closure19(this, this, nativeJarFiles, nativesFolder)));
    // run is a JavaExec task that is given the jar, prepareRun, the runtime classpath, the
    // extension, the run directory and the natives path.
    registerRun(getTasksForRun(this), "run", JavaExec.class, new precompiled_OrgFogofwarlabsSc4jMod$_run_closure20(this, this, modJar, prepareRun, sc4jRuntimeClasspath, mod, runDirectory, nativesFolder));

    // installMod is a Copy task that is given the extension and the jar provider. Its task
    // provider becomes the return value of run().
    return registerInstall(getTasksForInstall(this), "installMod", Copy.class, new precompiled_OrgFogofwarlabsSc4jMod$_run_closure21(this, this, mod, modJar));
  }

  
  /**
   * A subclass gets its metaclass from ScriptBytecodeAdapter.initMetaClass. This exact class
   * caches its ClassInfo in a static field on the first call and reuses it after that.
   */
  protected MetaClass $getStaticMetaClass() {
          if (this.getClass() != precompiled_OrgFogofwarlabsSc4jMod.class) return ScriptBytecodeAdapter.initMetaClass(this);
          else
        {
          if ($staticClassInfo == null) {
            $staticClassInfo = ClassInfo.getClassInfo(getClass());
          }
          return $staticClassInfo.getMetaClass();
        }
  }

  
  /**
   * Returns a lookup with this class's access, which can reach its private members.
   */
  public static MethodHandles.Lookup $getLookup() {
      return MethodHandles.lookup();
  }

  /**
   * Filled lazily with the ClassInfo of this exact class.
   */
  private static ClassInfo $staticClassInfo;
  public static transient boolean __$stMC;

  // Links the Groovy call site of the given cell on first use; a linkage failure is kept and rethrown on every later use.
  private static CallSite link(int cell, String kind, MethodType type, String name, int flags) {
    // A null cell means that call site has not been linked yet.
    CallSiteLinkage linked = CallSiteLinkage.cells.get(cell);
    if (linked == null) {
      try {
        // bootstrap() runs inside the try, so a failure to find IndyInterface.bootstrap is stored
        // in this cell as well. site() checks the returned target's type against type, so a
        // mismatch becomes a BootstrapMethodError, which is a LinkageError and is kept.
        linked = CallSiteLinkage.keep(cell, CallSiteLinkage.site(bootstrap(), MethodHandles.lookup(), kind, type, name, flags), null);
      } catch (LinkageError error) {
        // Only a LinkageError is stored. Any other Error from site passes through uncaught and
        // leaves the cell empty, so the next call tries linking again.
        linked = CallSiteLinkage.keep(cell, null, error);
      }
    }
    // If two threads link at the same time, keep lets the first stored result win, so both return
    // the same call site or the same error.
    return (CallSite) linked.get();
  }

  /**
   * Finds IndyInterface.bootstrap, the handle that makes each call site, and caches it in cell 1.
   * No call-site helper uses cell 1.
   */
  private static MethodHandle bootstrap() {
    CallSiteLinkage linked = CallSiteLinkage.cells.get(1);
    if (linked == null) {
      try {
        linked = CallSiteLinkage.keep(1, MethodHandles.lookup().findStatic(IndyInterface.class, "bootstrap",
            MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class, String.class, int.class)), null);
      } catch (ReflectiveOperationException error) {
        // A reflective failure is turned into the matching LinkageError, so it can be stored and
        // rethrown like any other linking failure.
        linked = CallSiteLinkage.keep(1, null, CallSiteLinkage.failure(error));
      } catch (LinkageError error) {
        linked = CallSiteLinkage.keep(1, null, error);
      }
    }
    return (MethodHandle) linked.get();
  }

  /**
   * Every helper has the same shape: link the call site of its cell with a kind, an exact method
   * type, a member name and flags, then call invokeExact with arguments that match that type. Here
   * the member is java, called on the script with THIS_CALL.
   */
  private static Object invokeClosure(precompiled_OrgFogofwarlabsSc4jMod script, Closure closure) {
    try {
      return (Object) link(0, "invoke", MethodType.methodType(Object.class, precompiled_OrgFogofwarlabsSc4jMod.class, Closure.class), "java", IndyInterface.THIS_CALL).getTarget().invokeExact(script, closure);
    } catch (Throwable thrown) {
      // Any throwable from linking or from the called code, checked or not, is rethrown unchanged
      // through pass. pass never returns; the throw only gives the method a way to end.
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * The init kind with the member name <init> constructs an instance of the given class; run calls
   * it with Properties.class.
   */
  private static Object newProperties(Class type) {
    try {
      return (Object) link(2, "init", MethodType.methodType(Object.class, Class.class), "<init>", 0).getTarget().invokeExact(type);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * withReader is dispatched on whatever openResource returned, together with the charset name and
   * the closure that receives the reader.
   */
  private static Object withReader(Object stream, String charset, Closure closure) {
    try {
      return (Object) link(3, "invoke", MethodType.methodType(Object.class, Object.class, String.class, Closure.class), "withReader", 0).getTarget().invokeExact(stream, charset, closure);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * getResourceAsStream is called on the Class, so a name without a leading slash is looked up in
   * that class's package. For ModExtension this gives
   * org/fogofwarlabs/sc4j/gradle/mod/engine.properties.
   */
  private static Object openResource(Class type, String resource) {
    try {
      return (Object) link(4, "invoke", MethodType.methodType(Object.class, Class.class, String.class), "getResourceAsStream", 0).getTarget().invokeExact(type, resource);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * getGroup, getVersion, getEngineApi, getManifestFormat and getModApi differ only in their cell.
   * Each one owns a separate cell (5, 6, 7, 9, 12), although their kind, type and name are the
   * same.
   */
  private static Object getGroup(Object properties, String key) {
    try {
      return (Object) link(5, "invoke", MethodType.methodType(Object.class, Object.class, String.class), "getProperty", 0).getTarget().invokeExact(properties, key);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  private static Object getVersion(Object properties, String key) {
    try {
      return (Object) link(6, "invoke", MethodType.methodType(Object.class, Object.class, String.class), "getProperty", 0).getTarget().invokeExact(properties, key);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  private static Object getEngineApi(Object properties, String key) {
    try {
      return (Object) link(7, "invoke", MethodType.methodType(Object.class, Object.class, String.class), "getProperty", 0).getTarget().invokeExact(properties, key);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * Dispatched on Integer.class, so it reaches the static Integer.parseInt with the value read
   * from the properties.
   */
  private static Object parseInt(Class type, Object value) {
    try {
      return (Object) link(8, "invoke", MethodType.methodType(Object.class, Class.class, Object.class), "parseInt", 0).getTarget().invokeExact(type, value);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  private static Object getManifestFormat(Object properties, String key) {
    try {
      return (Object) link(9, "invoke", MethodType.methodType(Object.class, Object.class, String.class), "getProperty", 0).getTarget().invokeExact(properties, key);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  private static Object toList(Object value) {
    try {
      return (Object) link(10, "invoke", MethodType.methodType(Object.class, Object.class), "toList", 0).getTarget().invokeExact(value);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * String.split treats the separator as a regular expression; a comma has no special meaning
   * there.
   */
  private static Object split(Object value, String separator) {
    try {
      return (Object) link(11, "invoke", MethodType.methodType(Object.class, Object.class, String.class), "split", 0).getTarget().invokeExact(value, separator);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  private static Object getModApi(Object properties, String key) {
    try {
      return (Object) link(12, "invoke", MethodType.methodType(Object.class, Object.class, String.class), "getProperty", 0).getTarget().invokeExact(properties, key);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  private static Object create(Object extensions, String name, Class type) {
    try {
      return (Object) link(13, "invoke", MethodType.methodType(Object.class, Object.class, String.class, Class.class), "create", 0).getTarget().invokeExact(extensions, name, type);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * Reads of a bare name on the script use GROOVY_OBJECT | IMPLICIT_THIS, while reads on other
   * objects pass flags 0.
   */
  private static Object getExtensions(precompiled_OrgFogofwarlabsSc4jMod script) {
    try {
      return (Object) link(14, "getProperty", MethodType.methodType(Object.class, precompiled_OrgFogofwarlabsSc4jMod.class), "extensions", IndyInterface.GROOVY_OBJECT | IndyInterface.IMPLICIT_THIS).getTarget().invokeExact(script);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  private static Object getMain(Object sourceSets) {
    try {
      return (Object) link(15, "getProperty", MethodType.methodType(Object.class, Object.class), "main", 0).getTarget().invokeExact(sourceSets);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  private static Object getSourceSets(precompiled_OrgFogofwarlabsSc4jMod script) {
    try {
      return (Object) link(16, "getProperty", MethodType.methodType(Object.class, precompiled_OrgFogofwarlabsSc4jMod.class), "sourceSets", IndyInterface.GROOVY_OBJECT | IndyInterface.IMPLICIT_THIS).getTarget().invokeExact(script);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * A cell's site is checked against the type it was first linked with. A helper with a different
   * type, as here with List against Object, needs its own cell; sharing one would hand invokeExact
   * a target of the wrong type.
   */
  private static Object conventionWithList(Object property, List value) {
    try {
      return (Object) link(17, "invoke", MethodType.methodType(Object.class, Object.class, List.class), "convention", 0).getTarget().invokeExact(property, value);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * Same name as the script overload, but it reads sourceSets from the extension object, with
   * flags 0 and its own cell.
   */
  private static Object getSourceSets(Object extension) {
    try {
      return (Object) link(18, "getProperty", MethodType.methodType(Object.class, Object.class), "sourceSets", 0).getTarget().invokeExact(extension);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  private static Object conventionWithObject(Object property, Object value) {
    try {
      return (Object) link(19, "invoke", MethodType.methodType(Object.class, Object.class, Object.class), "convention", 0).getTarget().invokeExact(property, value);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  private static Object getInstall(Object extension) {
    try {
      return (Object) link(20, "getProperty", MethodType.methodType(Object.class, Object.class), "install", 0).getTarget().invokeExact(extension);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * Takes the path as Object so it can be a provider. dirOfBuild and subDirectory take a String
   * and so use separate cells.
   */
  private static Object dirOf(Object directory, Object path) {
    try {
      return (Object) link(21, "invoke", MethodType.methodType(Object.class, Object.class, Object.class), "dir", 0).getTarget().invokeExact(directory, path);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  private static Object getProjectDirectory(Object layout) {
    try {
      return (Object) link(22, "getProperty", MethodType.methodType(Object.class, Object.class), "projectDirectory", 0).getTarget().invokeExact(layout);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  private static Object getLayoutForInstall(precompiled_OrgFogofwarlabsSc4jMod script) {
    try {
      return (Object) link(23, "getProperty", MethodType.methodType(Object.class, precompiled_OrgFogofwarlabsSc4jMod.class), "layout", IndyInterface.GROOVY_OBJECT | IndyInterface.IMPLICIT_THIS).getTarget().invokeExact(script);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * Returns a provider of the named Gradle property, which has no value when the property is
   * unset.
   */
  private static Object gradleProperty(Object providers, String name) {
    try {
      return (Object) link(24, "invoke", MethodType.methodType(Object.class, Object.class, String.class), "gradleProperty", 0).getTarget().invokeExact(providers, name);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  private static Object getProviders(precompiled_OrgFogofwarlabsSc4jMod script) {
    try {
      return (Object) link(25, "getProperty", MethodType.methodType(Object.class, precompiled_OrgFogofwarlabsSc4jMod.class), "providers", IndyInterface.GROOVY_OBJECT | IndyInterface.IMPLICIT_THIS).getTarget().invokeExact(script);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  private static Object conventionForLicenses(Object property, Object value) {
    try {
      return (Object) link(26, "invoke", MethodType.methodType(Object.class, Object.class, Object.class), "convention", 0).getTarget().invokeExact(property, value);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  private static Object getLicenses(Object extension) {
    try {
      return (Object) link(27, "getProperty", MethodType.methodType(Object.class, Object.class), "licenses", 0).getTarget().invokeExact(extension);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  private static Object filterLicenses(Object files, Closure closure) {
    try {
      return (Object) link(28, "invoke", MethodType.methodType(Object.class, Object.class, Closure.class), "filter", 0).getTarget().invokeExact(files, closure);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * The two names are resolved relative to the root project's directory.
   */
  private static Object files(Object project, String first, String second) {
    try {
      return (Object) link(29, "invoke", MethodType.methodType(Object.class, Object.class, String.class, String.class), "files", 0).getTarget().invokeExact(project, first, second);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  private static Object getRootProject(precompiled_OrgFogofwarlabsSc4jMod script) {
    try {
      return (Object) link(30, "getProperty", MethodType.methodType(Object.class, precompiled_OrgFogofwarlabsSc4jMod.class), "rootProject", IndyInterface.GROOVY_OBJECT | IndyInterface.IMPLICIT_THIS).getTarget().invokeExact(script);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * The closure is not run here; the returned provider calls it when its value is asked for.
   */
  private static Object provideModVersion(precompiled_OrgFogofwarlabsSc4jMod script, Closure closure) {
    try {
      return (Object) link(31, "invoke", MethodType.methodType(Object.class, precompiled_OrgFogofwarlabsSc4jMod.class, Closure.class), "provider", IndyInterface.THIS_CALL).getTarget().invokeExact(script, closure);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * orElse keeps the first provider's value when it has one and otherwise uses the fallback, which
   * is a provider here and a String in orElseString.
   */
  private static Object orElseObject(Object provider, Object fallback) {
    try {
      return (Object) link(32, "invoke", MethodType.methodType(Object.class, Object.class, Object.class), "orElse", 0).getTarget().invokeExact(provider, fallback);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  private static Object getId(Object extension) {
    try {
      return (Object) link(33, "getProperty", MethodType.methodType(Object.class, Object.class), "id", 0).getTarget().invokeExact(extension);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  private static Object provideModId(precompiled_OrgFogofwarlabsSc4jMod script, Closure closure) {
    try {
      return (Object) link(34, "invoke", MethodType.methodType(Object.class, precompiled_OrgFogofwarlabsSc4jMod.class, Closure.class), "provider", IndyInterface.THIS_CALL).getTarget().invokeExact(script, closure);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  private static Object orElseString(Object provider, String fallback) {
    try {
      return (Object) link(35, "invoke", MethodType.methodType(Object.class, Object.class, String.class), "orElse", 0).getTarget().invokeExact(provider, fallback);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  private static Object getIdOfConfigured(Object extension) {
    try {
      return (Object) link(36, "getProperty", MethodType.methodType(Object.class, Object.class), "id", 0).getTarget().invokeExact(extension);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * Called on the script with THIS_CALL, so the closure is queued for after the project is
   * evaluated rather than run now.
   */
  private static Object afterEvaluate(precompiled_OrgFogofwarlabsSc4jMod script, Closure closure) {
    try {
      return (Object) link(37, "invoke", MethodType.methodType(Object.class, precompiled_OrgFogofwarlabsSc4jMod.class, Closure.class), "afterEvaluate", IndyInterface.THIS_CALL).getTarget().invokeExact(script, closure);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * named looks up an existing task by name and type, so the lookup fails if the project has no
   * task called jar.
   */
  private static Object named(Object tasks, String name, Class type, Closure closure) {
    try {
      return (Object) link(38, "invoke", MethodType.methodType(Object.class, Object.class, String.class, Class.class, Closure.class), "named", 0).getTarget().invokeExact(tasks, name, type, closure);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  private static Object getTasksForJar(precompiled_OrgFogofwarlabsSc4jMod script) {
    try {
      return (Object) link(39, "getProperty", MethodType.methodType(Object.class, precompiled_OrgFogofwarlabsSc4jMod.class), "tasks", IndyInterface.GROOVY_OBJECT | IndyInterface.IMPLICIT_THIS).getTarget().invokeExact(script);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * consumable, dependencyScope and resolvable create configurations with one fixed role each; the
   * name must not already exist.
   */
  private static Object consumable(Object configurations, String name, Closure closure) {
    try {
      return (Object) link(40, "invoke", MethodType.methodType(Object.class, Object.class, String.class, Closure.class), "consumable", 0).getTarget().invokeExact(configurations, name, closure);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  private static Object getConfigurations(precompiled_OrgFogofwarlabsSc4jMod script) {
    try {
      return (Object) link(41, "getProperty", MethodType.methodType(Object.class, precompiled_OrgFogofwarlabsSc4jMod.class), "configurations", IndyInterface.GROOVY_OBJECT | IndyInterface.IMPLICIT_THIS).getTarget().invokeExact(script);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  private static Object dependencyScope(Object configurations, String name) {
    try {
      return (Object) link(42, "invoke", MethodType.methodType(Object.class, Object.class, String.class), "dependencyScope", 0).getTarget().invokeExact(configurations, name);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  private static Object getConfigurationsForDeps(precompiled_OrgFogofwarlabsSc4jMod script) {
    try {
      return (Object) link(43, "getProperty", MethodType.methodType(Object.class, precompiled_OrgFogofwarlabsSc4jMod.class), "configurations", IndyInterface.GROOVY_OBJECT | IndyInterface.IMPLICIT_THIS).getTarget().invokeExact(script);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * Adds a dependency notation to the named configuration through the project's dependency
   * handler.
   */
  private static Object add(Object dependencies, String configuration, Object dependency) {
    try {
      return (Object) link(44, "invoke", MethodType.methodType(Object.class, Object.class, String.class, Object.class), "add", 0).getTarget().invokeExact(dependencies, configuration, dependency);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  private static Object getDependencies(precompiled_OrgFogofwarlabsSc4jMod script) {
    try {
      return (Object) link(45, "getProperty", MethodType.methodType(Object.class, precompiled_OrgFogofwarlabsSc4jMod.class), "dependencies", IndyInterface.GROOVY_OBJECT | IndyInterface.IMPLICIT_THIS).getTarget().invokeExact(script);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * Calls the engineModule closure with one String, as in call(engineModule, "sc4j-runtime").
   */
  private static Object call(Object closure, String argument) {
    try {
      return (Object) link(46, "invoke", MethodType.methodType(Object.class, Object.class, String.class), "call", 0).getTarget().invokeExact(closure, argument);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  private static Object resolvable(Object configurations, String name, Closure closure) {
    try {
      return (Object) link(47, "invoke", MethodType.methodType(Object.class, Object.class, String.class, Closure.class), "resolvable", 0).getTarget().invokeExact(configurations, name, closure);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  private static Object getConfigurationsForResolve(precompiled_OrgFogofwarlabsSc4jMod script) {
    try {
      return (Object) link(48, "getProperty", MethodType.methodType(Object.class, precompiled_OrgFogofwarlabsSc4jMod.class), "configurations", IndyInterface.GROOVY_OBJECT | IndyInterface.IMPLICIT_THIS).getTarget().invokeExact(script);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * files with a closure gives a collection that runs the closure when the files are queried, not
   * when it is created.
   */
  private static Object filesOfCollection(precompiled_OrgFogofwarlabsSc4jMod script, Closure closure) {
    try {
      return (Object) link(49, "invoke", MethodType.methodType(Object.class, precompiled_OrgFogofwarlabsSc4jMod.class, Closure.class), "files", IndyInterface.THIS_CALL).getTarget().invokeExact(script, closure);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  private static Object dirOfBuild(Object directory, String path) {
    try {
      return (Object) link(50, "invoke", MethodType.methodType(Object.class, Object.class, String.class), "dir", 0).getTarget().invokeExact(directory, path);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  private static Object getBuildDirectory(Object layout) {
    try {
      return (Object) link(51, "getProperty", MethodType.methodType(Object.class, Object.class), "buildDirectory", 0).getTarget().invokeExact(layout);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  private static Object getLayoutForRun(precompiled_OrgFogofwarlabsSc4jMod script) {
    try {
      return (Object) link(52, "getProperty", MethodType.methodType(Object.class, precompiled_OrgFogofwarlabsSc4jMod.class), "layout", IndyInterface.GROOVY_OBJECT | IndyInterface.IMPLICIT_THIS).getTarget().invokeExact(script);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  private static Object getAbsolutePath(Object file) {
    try {
      return (Object) link(53, "getProperty", MethodType.methodType(Object.class, Object.class), "absolutePath", 0).getTarget().invokeExact(file);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  private static Object asFile(Object directory) {
    try {
      return (Object) link(54, "getProperty", MethodType.methodType(Object.class, Object.class), "asFile", 0).getTarget().invokeExact(directory);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  private static Object subDirectory(Object directory, String path) {
    try {
      return (Object) link(55, "invoke", MethodType.methodType(Object.class, Object.class, String.class), "dir", 0).getTarget().invokeExact(directory, path);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * get() forces a provider's value immediately and fails if the provider has no value.
   */
  private static Object get(Object provider) {
    try {
      return (Object) link(56, "invoke", MethodType.methodType(Object.class, Object.class), "get", 0).getTarget().invokeExact(provider);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * prepareRun, run and installMod use separate register helpers with cells 57, 59 and 61, so each
   * registration keeps its own call site.
   */
  private static Object registerPrepareRun(Object tasks, String name, Class type, Closure closure) {
    try {
      return (Object) link(57, "invoke", MethodType.methodType(Object.class, Object.class, String.class, Class.class, Closure.class), "register", 0).getTarget().invokeExact(tasks, name, type, closure);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  private static Object getTasksForPrepareRun(precompiled_OrgFogofwarlabsSc4jMod script) {
    try {
      return (Object) link(58, "getProperty", MethodType.methodType(Object.class, precompiled_OrgFogofwarlabsSc4jMod.class), "tasks", IndyInterface.GROOVY_OBJECT | IndyInterface.IMPLICIT_THIS).getTarget().invokeExact(script);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  private static Object registerRun(Object tasks, String name, Class type, Closure closure) {
    try {
      return (Object) link(59, "invoke", MethodType.methodType(Object.class, Object.class, String.class, Class.class, Closure.class), "register", 0).getTarget().invokeExact(tasks, name, type, closure);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  private static Object getTasksForRun(precompiled_OrgFogofwarlabsSc4jMod script) {
    try {
      return (Object) link(60, "getProperty", MethodType.methodType(Object.class, precompiled_OrgFogofwarlabsSc4jMod.class), "tasks", IndyInterface.GROOVY_OBJECT | IndyInterface.IMPLICIT_THIS).getTarget().invokeExact(script);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  private static Object registerInstall(Object tasks, String name, Class type, Closure closure) {
    try {
      return (Object) link(61, "invoke", MethodType.methodType(Object.class, Object.class, String.class, Class.class, Closure.class), "register", 0).getTarget().invokeExact(tasks, name, type, closure);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  private static Object getTasksForInstall(precompiled_OrgFogofwarlabsSc4jMod script) {
    try {
      return (Object) link(62, "getProperty", MethodType.methodType(Object.class, precompiled_OrgFogofwarlabsSc4jMod.class), "tasks", IndyInterface.GROOVY_OBJECT | IndyInterface.IMPLICIT_THIS).getTarget().invokeExact(script);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

/**
 * Holds either a linked value or the LinkageError from trying to link it; get() throws the error
 * whenever one is present.
 */
private static final class CallSiteLinkage {

          CallSiteLinkage(Object v, LinkageError e) { this.v = v; this.e = e; }

          private final Object v;
          private final LinkageError e;

          /**
           * 63 cells, indices 0 to 62: cell 1 holds the bootstrap handle, and each other index is
           * one helper's call site. A new helper needs an unused index and a larger array; an
           * index past the end throws IndexOutOfBoundsException.
           */
          private static final AtomicReferenceArray<CallSiteLinkage> cells = new AtomicReferenceArray<CallSiteLinkage>(63);

          private static CallSiteLinkage keep(int n, Object v, LinkageError e) {
                  // compareAndSet stores only into an empty cell, and the cell is then read back,
                  // so the caller always gets the first stored result. A cell that has been set is
                  // never cleared.
                  cells.compareAndSet(n, null, new CallSiteLinkage(v, e));
                  return cells.get(n);
          }

          Object get() {
                  // Each use of a failed cell rethrows the same LinkageError instance.
                  if (e != null) throw e;
                  return v;
          }

  /**
   * Calls the bootstrap handle with (lookup, kind, type, name, flags) and accepts only a CallSite
   * whose target type equals args[2], the requested type. Errors pass through as they are. Any
   * other throwable, including the ClassCastException and WrongMethodTypeException raised here, is
   * wrapped in BootstrapMethodError.
   */
  private static Object site(MethodHandle emitter, Object... args) {
          try {
                  Object v = emitter.invokeWithArguments(args);
                  if (!(v instanceof CallSite)) throw new ClassCastException();
                  if (!((CallSite) v).getTarget().type().equals(args[2])) throw new WrongMethodTypeException();
                  return v;
          } catch (Error e) { throw e;
          } catch (Throwable e) { throw new BootstrapMethodError(e); }
  }

  private static Object constant(MethodHandle emitter, Object... args) {
          try {
                  if (emitter.type().parameterCount() < 2 || emitter.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
                  return MethodHandles.identity((Class<?>) args[2]).invoke(emitter.invokeWithArguments(args));
          } catch (Error e) { throw e;
          } catch (Throwable e) { throw new BootstrapMethodError(e); }
  }

  /**
   * Maps a reflective lookup failure to a LinkageError. A LinkageError cause is returned as it is;
   * otherwise the exception type picks the error, IncompatibleClassChangeError by default. For
   * example, a NoSuchMethodException with no cause becomes a NoSuchMethodError whose cause is that
   * exception.
   */
  private static LinkageError failure(ReflectiveOperationException e) {
          if (e.getCause() instanceof LinkageError) return (LinkageError) e.getCause();
          LinkageError l = new IncompatibleClassChangeError(e.getMessage());
          if (e instanceof IllegalAccessException) l = new IllegalAccessError(e.getMessage());
          if (e instanceof NoSuchMethodException) l = new NoSuchMethodError(e.getMessage());
          if (e instanceof NoSuchFieldException) l = new NoSuchFieldError(e.getMessage());
          l.initCause(e.getCause() == null ? e : e.getCause());
          return l;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException pass(Throwable e) throws T {
          // T is inferred as RuntimeException at each call, so checked exceptions escape helpers
          // that declare none. The RuntimeException return type only lets callers write throw
          // pass(...).
          throw (T) e;
  }

  }
}
