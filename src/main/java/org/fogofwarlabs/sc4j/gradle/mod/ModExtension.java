package org.fogofwarlabs.sc4j.gradle.mod;

import org.gradle.api.file.ConfigurableFileCollection;
import org.gradle.api.file.DirectoryProperty;
import org.gradle.api.provider.ListProperty;
import org.gradle.api.provider.Property;
import org.gradle.api.tasks.SourceSet;

/** The sc4jMod extension: what a mod build configures. */
public abstract class ModExtension {
  /** The source sets whose output and resources make up the mod. */
  public abstract ListProperty<SourceSet> getSourceSets();

  /** The game's install folder, where installMod copies the mod jar. */
  public abstract DirectoryProperty getInstall();

  /** The license files that the mod jar holds under META-INF. */
  public abstract ConfigurableFileCollection getLicenses();

  /** The mod id; unset, it is read from the mod sources' sc4j-mod.json. */
  public abstract Property<String> getId();
}
