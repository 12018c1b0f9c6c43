package nativ;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Without the Windows library the registry and delete calls take the path their callers
 *  handle: a missing key, and no native delete. */
class RegistryReaderTest {

	@Test
	void withoutTheLibraryRegistryReadsFailAsMissingKeysAndNothingIsDeleted(@TempDir Path dir) throws Exception {
		assertFalse(NativeLoader.isLoaded());
		assertThrows(RegistryKeyException.class,
				() -> RegistryReader.readRegistry("HKEY_LOCAL_MACHINE\\SOFTWARE\\Key/Value"));
		assertThrows(RegistryKeyException.class,
				() -> RegistryReader.readRegistryChild(RegistryHive.HKEY_LOCAL_MACHINE, "SOFTWARE", 0));

		File file = Files.createFile(dir.resolve("kept.txt")).toFile();
		NativeLoader.deleteFiles(List.of(file.getPath()), null);
		assertTrue(file.exists());
	}
}
