/*
 * Sets the attributes that select a library's runtime jar variant on an attribute container and
 * returns the container.
 */
import groovy.lang.Closure;

import org.codehaus.groovy.runtime.GeneratedClosure;
import org.gradle.api.attributes.AttributeContainer;
import org.gradle.api.attributes.Category;
import org.gradle.api.attributes.LibraryElements;
import org.gradle.api.attributes.Usage;
import org.gradle.api.model.ObjectFactory;
import org.gradle.api.Project;
import org.gradle.groovy.scripts.BasicScript;

// javaRuntimeClosure: the attributes that resolve Java runtime jars.
public final class precompiled_OrgFogofwarlabsSc4jMod$_run_closure12 extends Closure implements GeneratedClosure {
   public precompiled_OrgFogofwarlabsSc4jMod$_run_closure12(Object outerInstance, Object thisObject) {
      super(outerInstance, thisObject);
   }

   public Object doCall(Object attributes) {
      // The closure's this object is the script, whose target is the project; the project's object
      // factory makes the named attribute values.
      ObjectFactory objects = ((Project) ((BasicScript) this.getThisObject()).getScriptTarget()).getObjects();
      // Usage java-runtime, category library and library elements jar together select runtime jars
      // rather than class folders or other variants of the same module.
      return ((AttributeContainer) attributes)
         .attribute(Usage.USAGE_ATTRIBUTE, objects.named(Usage.class, Usage.JAVA_RUNTIME))
         .attribute(Category.CATEGORY_ATTRIBUTE, objects.named(Category.class, Category.LIBRARY))
         .attribute(LibraryElements.LIBRARY_ELEMENTS_ATTRIBUTE, objects.named(LibraryElements.class, LibraryElements.JAR));
   }
}
