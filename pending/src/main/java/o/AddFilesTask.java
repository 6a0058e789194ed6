/*
 * Runs the add-files operation as a background zip task. The task object passed in is cast to
 * AddFilesParams; addFiles validates its ZipParameters, expands symbolic links into the file list,
 * then hands the list, the monitor and the params' sink to addFilesToZip. Total work is computed
 * from the files as given, before links are expanded.
 */
package o;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.progress.ProgressMonitor;

public class AddFilesTask extends AbstractZipTask {
  public AddFilesTask(final ZipSource source, final char[] chars, final ArchiveModel model, final BackgroundZipTask.Options options) {
    super(source, chars, model, options);
  }
  
  @Override
  protected void executeTask(final Object task, final ProgressMonitor monitor) throws IOException {
    // Any task object other than AddFilesParams fails here with a ClassCastException.
    addFiles((AddFilesParams) task, monitor);
  }
  
  @Override
  protected ProgressMonitor.Task getTask() {
    return super.getTask();
  }
  
  @Override
  protected long calculateTotalWork(final Object task) throws ZipException {
    return calculate((AddFilesParams) task);
  }
  
  protected void addFiles(final AddFilesParams params, final ProgressMonitor monitor) throws IOException {
    validateParameters(params.params);
    final List<File> collectFiles = collectFiles(params);
    addFilesToZip(collectFiles, monitor, params.params, params.sink);
  }

  protected long calculate(final AddFilesParams params) throws ZipException {
    return calculateWorkForFiles(params.files, params.params);
  }

  /**
   * Each input file is kept in order, and a symbolic link is followed by what linkedFiles returns
   * for it unless the action is INCLUDE_LINK_ONLY. Example: [a, l], where l is a link and the
   * action is any other, gives [a, l, then the linked files of l].
   */
  private static List<File> collectFiles(final AddFilesParams params) throws ZipException {
    List<File> filesList = new ArrayList<>();
    for (File file : params.files) {
      filesList.add(file);
      boolean fileIsSymlink = ZipFileUtils.isSymlink(file);
      ZipParameters.SymbolicLinkAction symbolicLinkAction = params.params.getSymbolicLinkAction();
      if (fileIsSymlink && !ZipParameters.SymbolicLinkAction.INCLUDE_LINK_ONLY.equals(symbolicLinkAction)) {
        List<File> linkedFiles = ZipFileUtils.linkedFiles(file, params.params);
        filesList.addAll(linkedFiles);
      }
    }

    return filesList;
  }

  public static class AddFilesParams extends ZipTaskParams {
    private final List<File> files;
    private final ZipParameters params;

    public AddFilesParams(final List<File> files, final ZipParameters params, final ProgressSink sink) {
      super(sink);
      this.files = files;
      this.params = params;
    }
  }
}
