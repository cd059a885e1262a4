/*
 * Reads key=value lines from the given reader into the shared Properties object.
 */
import groovy.lang.Closure;
import groovy.lang.Reference;

import java.io.IOException;
import java.io.Reader;
import java.util.Properties;

import org.codehaus.groovy.runtime.GeneratedClosure;

// Loads engine.properties into props.
public final class precompiled_OrgFogofwarlabsSc4jMod$_run_closure2 extends Closure implements GeneratedClosure {
   private Reference props;

   public precompiled_OrgFogofwarlabsSc4jMod$_run_closure2(Object outerInstance, Object thisObject, Reference props) {
      super(outerInstance, thisObject);
      this.props = props;
   }

   public Object doCall(Object reader) throws IOException {
      ((Properties) this.props.get()).load((Reader) reader);
      return null;
   }
}
