package training.fs;

import java.io.File;
import java.io.IOException;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;

/**
 * FileSystem copy file to HDFS
 * 
 */
public class FileOperations {
	public static void copyFromLocalFileSystemToHDFS() throws IOException {
		Configuration configuration = new Configuration();
		FileSystem fileSystem = FileSystem.get(configuration);

		File localInputFolder = new File("/home/hadoop/exampleuser/intermediate-registration-data");
		// listFiles returns null when the path is missing or not a readable directory, and the
		// loop below then throws NullPointerException.
		File[] listOfDirectories = localInputFolder.listFiles();

		for (int i = 0; i < listOfDirectories.length; i++) {
			// Plain files at the top level are skipped. Only directories are mirrored to HDFS.
			if (listOfDirectories[i].isDirectory()) {
				Path outputFile = new Path("/user/hadoop/fileoperations/" + listOfDirectories[i].getName());

				if (!fileSystem.exists(outputFile)) {
					fileSystem.mkdirs(outputFile);
				}
				// Create input and output path(s) and copy individual file(s)
				File[] listOfSubDirs = listOfDirectories[i].listFiles();

				// Each entry is copied into the matching HDFS directory, and the local source is
				// kept.
				for (int j = 0; j < listOfSubDirs.length; j++) {
					// Copy file from local file system to HDFS
					fileSystem.copyFromLocalFile(new Path(listOfSubDirs[j].toString()),
							new Path(outputFile.toString() + "/"));
				}
			}
		}
		// close the file system object i.e. fileSystem
		fileSystem.close();
	}

	public static void main(String[] args) throws IOException {
		copyFromLocalFileSystemToHDFS();
	}
}
