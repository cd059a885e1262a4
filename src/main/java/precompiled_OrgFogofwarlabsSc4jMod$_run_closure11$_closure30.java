import groovy.lang.Closure;
import groovy.lang.MetaClass;
import groovy.lang.Reference;
import groovy.transform.Generated;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.vmplugin.v8.IndyInterface;
import org.gradle.language.jvm.tasks.ProcessResources;

public final class precompiled_OrgFogofwarlabsSc4jMod$_run_closure11$_closure30 extends Closure implements GeneratedClosure {
   private Reference modApiModules;
   private Reference engineModule;
   private Reference modVersion;
   private Reference engineApiVersion;
   private Reference configuredModId;
   private Reference sc4jModJson;
   private Reference writeSc4jModVersions;
   private static ClassInfo $staticClassInfo;
   public static transient boolean __$stMC;

   public precompiled_OrgFogofwarlabsSc4jMod$_run_closure11$_closure30(Object outerInstance, Object thisObject, Reference modApiModules, Reference engineModule, Reference modVersion, Reference engineApiVersion, Reference configuredModId, Reference sc4jModJson, Reference writeSc4jModVersions) {
      super(outerInstance, thisObject);
      this.modApiModules = modApiModules;
      this.engineModule = engineModule;
      this.modVersion = modVersion;
      this.engineApiVersion = engineApiVersion;
      this.configuredModId = configuredModId;
      this.sc4jModJson = sc4jModJson;
      this.writeSc4jModVersions = writeSc4jModVersions;
   }

   public Object doCall(Object sourceSet) {
      Reference sourceSetRef = new Reference(sourceSet);
      Object owningProject = this.callFind(this.getAllprojects(this.getRootProject(this)), new precompiled_OrgFogofwarlabsSc4jMod$_run_closure11$_closure30$_closure31(this, this.getThisObject(), sourceSetRef));
      Reference owningProjectRef = new Reference(owningProject);
      this.callEach(this.modApiModules.get(), new precompiled_OrgFogofwarlabsSc4jMod$_run_closure11$_closure30$_closure32(this, this.getThisObject(), owningProjectRef, sourceSetRef, this.engineModule));
      return this.callNamed(this.getTasks(owningProjectRef.get()), this.getProcessResourcesTaskName(sourceSetRef.get()), ProcessResources.class, new precompiled_OrgFogofwarlabsSc4jMod$_run_closure11$_closure30$_closure33(this, this.getThisObject(), this.modVersion, this.engineApiVersion, this.configuredModId, this.sc4jModJson, this.writeSc4jModVersions));
   }

   @Generated
   public Object getModApiModules() {
      return this.modApiModules.get();
   }

   @Generated
   public Object getEngineModule() {
      return this.engineModule.get();
   }

   @Generated
   public Object getModVersion() {
      return this.modVersion.get();
   }

   @Generated
   public Object getEngineApiVersion() {
      return this.engineApiVersion.get();
   }

   @Generated
   public Object getConfiguredModId() {
      return this.configuredModId.get();
   }

   @Generated
   public Object getSc4jModJson() {
      return this.sc4jModJson.get();
   }

   @Generated
   public Object getWriteSc4jModVersions() {
      return this.writeSc4jModVersions.get();
   }

   protected MetaClass $getStaticMetaClass() {
      if (this.getClass() != precompiled_OrgFogofwarlabsSc4jMod$_run_closure11$_closure30.class) {
         return ScriptBytecodeAdapter.initMetaClass(this);
      } else {
         ClassInfo info = $staticClassInfo;
         if (info == null) {
            info = ClassInfo.getClassInfo(this.getClass());
            $staticClassInfo = info;
         }

         return info.getMetaClass();
      }
   }

   public MethodHandles.Lookup $getLookup() {
      return MethodHandles.lookup();
   }

   private static Object callFind(Object receiver, Closure closure) {
      Linkage linked = (Linkage)Linkage.cells.get(0);
      if (linked == null) {
         try {
            linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "invoke", closureCallType(), "find", 0), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(0, null, error);
         }
      }

      try {
         return (Object)((CallSite)linked.get()).getTarget().invokeExact(receiver, closure);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodHandle bootstrapHandle() {
      Linkage linked = (Linkage)Linkage.cells.get(1);
      if (linked == null) {
         try {
            linked = Linkage.keep(1, MethodHandles.lookup().findStatic(IndyInterface.class, "bootstrap", bootstrapType()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(1, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(1, null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   private static MethodType bootstrapType() {
      return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class, String.class, int.class);
   }

   private static MethodType closureCallType() {
      return MethodType.methodType(Object.class, Object.class, Closure.class);
   }

   private static Object getAllprojects(Object receiver) {
      Linkage linked = (Linkage)Linkage.cells.get(2);
      if (linked == null) {
         try {
            linked = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "getProperty", objectCallType(), "allprojects", 0), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(2, null, error);
         }
      }

      try {
         return (Object)((CallSite)linked.get()).getTarget().invokeExact(receiver);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType objectCallType() {
      return MethodType.methodType(Object.class, Object.class);
   }

   private static Object getRootProject(precompiled_OrgFogofwarlabsSc4jMod$_run_closure11$_closure30 receiver) {
      Linkage linked = (Linkage)Linkage.cells.get(3);
      if (linked == null) {
         try {
            linked = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "getProperty", rootProjectType(), "rootProject", IndyInterface.IMPLICIT_THIS), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(3, null, error);
         }
      }

      try {
         return (Object)((CallSite)linked.get()).getTarget().invokeExact(receiver);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType rootProjectType() {
      return MethodType.methodType(Object.class, precompiled_OrgFogofwarlabsSc4jMod$_run_closure11$_closure30.class);
   }

   private static Object callEach(Object receiver, Closure closure) {
      Linkage linked = (Linkage)Linkage.cells.get(4);
      if (linked == null) {
         try {
            linked = Linkage.keep(4, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "invoke", closureCallType(), "each", 0), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(4, null, error);
         }
      }

      try {
         return (Object)((CallSite)linked.get()).getTarget().invokeExact(receiver, closure);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static Object callNamed(Object receiver, Object name, Class type, Closure closure) {
      Linkage linked = (Linkage)Linkage.cells.get(5);
      if (linked == null) {
         try {
            linked = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "invoke", namedType(), "named", 0), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(5, null, error);
         }
      }

      try {
         return (Object)((CallSite)linked.get()).getTarget().invokeExact(receiver, name, type, closure);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType namedType() {
      return MethodType.methodType(Object.class, Object.class, Object.class, Class.class, Closure.class);
   }

   private static Object getTasks(Object receiver) {
      Linkage linked = (Linkage)Linkage.cells.get(6);
      if (linked == null) {
         try {
            linked = Linkage.keep(6, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "getProperty", objectCallType(), "tasks", 0), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(6, null, error);
         }
      }

      try {
         return (Object)((CallSite)linked.get()).getTarget().invokeExact(receiver);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static Object getProcessResourcesTaskName(Object receiver) {
      Linkage linked = (Linkage)Linkage.cells.get(7);
      if (linked == null) {
         try {
            linked = Linkage.keep(7, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "getProperty", objectCallType(), "processResourcesTaskName", 0), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(7, null, error);
         }
      }

      try {
         return (Object)((CallSite)linked.get()).getTarget().invokeExact(receiver);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   // Lazily linked invokedynamic call sites, or the linkage error raised while creating them.
   private static final class Linkage {
      final Object value;
      final LinkageError error;
      static final AtomicReferenceArray cells = new AtomicReferenceArray(8);

      Linkage(Object value, LinkageError error) {
         this.value = value;
         this.error = error;
      }

      static Linkage keep(int cell, Object value, LinkageError error) {
         while(true) {
            if (cells.compareAndSet(cell, null, new Linkage(value, error))) {
               return (Linkage)cells.get(cell);
            }

            Linkage existing = (Linkage)cells.get(cell);
            if (existing != null) {
               return existing;
            }
         }
      }

      Object get() {
         if (this.error != null) {
            throw this.error;
         } else {
            return this.value;
         }
      }

      static Object site(MethodHandle bootstrap, Object... arguments) {
         try {
            Object made = bootstrap.invokeWithArguments(arguments);
            if (!(made instanceof CallSite)) {
               throw new ClassCastException();
            } else if (!((CallSite)made).getTarget().type().equals(arguments[2])) {
               throw new WrongMethodTypeException();
            } else {
               return made;
            }
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      static Object constant(MethodHandle bootstrap, Object... arguments) {
         try {
            if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
               throw new BootstrapMethodError();
            } else {
               return MethodHandles.identity((Class)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            }
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      static LinkageError failure(ReflectiveOperationException thrown) {
         if (thrown.getCause() instanceof LinkageError) {
            return (LinkageError)thrown.getCause();
         } else {
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) {
               error = new IllegalAccessError(thrown.getMessage());
            }

            if (thrown instanceof NoSuchMethodException) {
               error = new NoSuchMethodError(thrown.getMessage());
            }

            if (thrown instanceof NoSuchFieldException) {
               error = new NoSuchFieldError(thrown.getMessage());
            }

            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
         }
      }

      // Rethrows any throwable unchanged without declaring it.
      static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
         throw (T)thrown;
      }
   }
}
