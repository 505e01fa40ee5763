/*
 * Kind of repository entry: a single file or a folder.
 */
package nc.core.fileService.util.enums;

public enum RepositoryTypeEnum {
    FILE,
    FOLDER
}
