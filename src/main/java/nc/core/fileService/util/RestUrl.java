/*
 * Holds the relative REST paths of the file service as string constants, so every caller spells
 * each route the same way. Names in braces are URI template variables that the caller must supply
 * by name when it expands a path. Several routes come in pairs: a bare path and a variant that
 * adds the query string, such as folder and folder_withParams.
 */
package nc.core.fileService.util;

public class RestUrl {
	public static final String folder = "/folder";
	public static final String folder_withParams = "/folder?checkPermission={checkPermission}";

	public static final String fileInit = "/file";
	public static final String fileInit_withParams = "/file?checkPermission={checkPermission}";
	public static final String fileSliceAdd_noParams = "/file/slice/add";
	/**
	 * Each slice carries its chunk number, upload identifier and total chunk count, plus the
	 * checkPermission flag; fileSliceAdd_noParams is the same path without the query.
	 */
	public static final String fileSliceAdd = "/file/slice/add?flowChunkNumber={flowChunkNumber}&flowIdentifier={flowIdentifier}&flowTotalChunks={flowTotalChunks}&checkPermission={checkPermission}";

	public static final String fileIOInitialDirecotryTree = "/file/IO/initialDirectoryTree";
	public static final String fileIOEmptyFolder = "/file/IO/folder";
	public static final String fileIOEmptyChildFolder = "/file/IO/folder/child";
	public static final String fileIODelete = "/file/IO/delete";

	public static final String fileCleanUp = "/file/clean";

	public static final String repositories = "/repositories";
	public static final String repositories_withParams = "/repositories?parentFolderUuid={parentFolderUuid}&additionalPath={additionalPath}&fileUUIDArray={fileUUIDArray}";
	public static final String repository = "/repository";
	public static final String repository_withParams = "/repository?folderUuid={folderUuid}&additionalPath={additionalPath}";
	public static final String repositoryMove = "/repository/move";
	public static final String repositoryCopy = "/repository/copy";

	public static final String repositoryByUUID = "/repository/{repositoryUuid}";
	public static final String repositoryByUUID_withParams = "/repository/{repositoryUuid}?checkPermission={checkPermission}";

	/**
	 * Has the same path text as repositoryByUUID; repositoryFileGet adds the name query variable
	 * to it.
	 */
	public static final String repositoryFileGet_noParams = "/repository/{repositoryUuid}";
	public static final String repositoryFileGetGuest = "/repository/guest/{repositoryUuid}";
	public static final String repositoryFileGet = "/repository/{repositoryUuid}?name={name}";

	public static final String repositoryStatusChange = "/repository/{repositoryUuid}/status/{resourceStatusEnum}";
	public static final String repositoryCleanUp = "/repository/clean";

	public static final String versionList = "/file/versions/{fileUuid}";
	public static final String versionRestore = "/file/version/{versionId}";
	/**
	 * Here versionId and name are both path segments, whereas repositoryFileGet passes name as a
	 * query variable.
	 */
	public static final String versionFileGet = "/file/version/{versionId}/{name}";

}
