/*
 * Makes a classpath configuration inherit every dependency of sc4jRuntime and gives it the Java
 * runtime jar attributes, so resolving it yields runtime jars.
 */
import groovy.lang.Closure;
import groovy.lang.Reference;

import org.codehaus.groovy.runtime.GeneratedClosure;
import org.gradle.api.artifacts.Configuration;
import org.gradle.api.provider.Provider;

// sc4jRuntimeClasspath: resolves sc4jRuntime as Java runtime jars.
public final class precompiled_OrgFogofwarlabsSc4jMod$_run_closure16 extends Closure implements GeneratedClosure {
   private Reference sc4jRuntime;
   private Reference javaRuntimeClosure;

   public precompiled_OrgFogofwarlabsSc4jMod$_run_closure16(Object outerInstance, Object thisObject, Reference sc4jRuntime, Reference javaRuntimeClosure) {
      super(outerInstance, thisObject);
      this.sc4jRuntime = sc4jRuntime;
      this.javaRuntimeClosure = javaRuntimeClosure;
   }

   public Object doCall(Object it) {
      Configuration classpath = (Configuration) it;
      // extendsFrom keeps the link live, so dependencies added to sc4jRuntime later still reach
      // the classpath.
      classpath.extendsFrom((Configuration) ((Provider) this.sc4jRuntime.get()).get());
      return ((Closure) this.javaRuntimeClosure.get()).call(classpath.getAttributes());
   }
}
