/*
 * Defines the file-service error codes as constants, each pairing a code string with a Lithuanian
 * and an English message. Because they extend the shared message-code base, they can be passed
 * wherever that base type is expected. Callers pick the code that matches the failed file, stream,
 * archive, move, upload, version, repository or folder operation.
 */
package nc.core.fileService.util.enums;

import nc.core.util.enums.AbstractMessageCodes;

public class FileMessageCodes extends AbstractMessageCodes {

    /**
     * Each constant passes its own field name as the code value, so the code and the constant can
     * be searched by the same text; the second argument is the Lithuanian text and the third the
     * English text.
     */
    public static final FileMessageCodes FILE_COULD_NOT_COPY = new FileMessageCodes("FILE_COULD_NOT_COPY", "Failo kopijavimas negalimas",
            "Can not copy file");
    public static final FileMessageCodes FILE_COULD_NOT_GET_OUTPUT_STREAM = new FileMessageCodes("FILE_COULD_NOT_GET_OUTPUT_STREAM", "Nepavyko pasiimti OUTPUT_STREAM",
            "Could not get OUTPUT_STREAM");
    public static final FileMessageCodes FILE_COULD_NOT_GET_INPUT_STREAM = new FileMessageCodes("FILE_COULD_NOT_GET_INPUT_STREAM", "Nepavyko pasiimti INPUT_STREAM",
            "Could not get INPUT_STREAM");
    public static final FileMessageCodes FILE_COULD_NOT_CREATE_NEW = new FileMessageCodes("FILE_COULD_NOT_CREATE_NEW", "Naujo failo sukūrimas nepavyko",
            "Could not create new file");
    public static final FileMessageCodes FILE_NOT_FOUND = new FileMessageCodes("FILE_NOT_FOUND", "Failas nerastas", "File not found");
    public static final FileMessageCodes FILE_ALREADY_EXISTS = new FileMessageCodes("FILE_ALREADY_EXISTS", "Šis failas jau egzistuoja",
            "File already exists");
    public static final FileMessageCodes FILE_COULD_NOT_OVERWRITE = new FileMessageCodes("FILE_COULD_NOT_OVERWRITE", "Failo perrašymas negalimas",
            "Could not overwrite file");
    /**
     * Stream failures are split by direction and step, so getting an output stream, getting an
     * input stream and closing an output stream each have their own code.
     */
    public static final FileMessageCodes FILE_COULD_NOT_CLOSE_OUTPUT_STREAM = new FileMessageCodes("FILE_COULD_NOT_CLOSE_OUTPUT_STREAM",
            "Nepavyko uždaryti OUTPUT_STREAM", "Could not close OUTPUT_STREAM");
    public static final FileMessageCodes FILE_COULD_NOT_PUT_ZIP_ENTRY = new FileMessageCodes("FILE_COULD_NOT_PUT_ZIP_ENTRY",
            "Nepavyko pridėti prie archyvo", "Could not add to archive");
    public static final FileMessageCodes FILE_COULD_NOT_MOVE_DIRECTORY = new FileMessageCodes("FILE_COULD_NOT_MOVE_DIRECTORY",
            "Katalogo perkėlimas nepavyko", "Could not move directory");
    public static final FileMessageCodes FILE_COULD_NOT_MOVE_FILE = new FileMessageCodes("FILE_COULD_NOT_MOVE_FILE", "Failo perkėlimas nepavyko",
            "Could not move file");
    /**
     * Upload and version lookups have codes separate from FILE_NOT_FOUND, so a caller can tell
     * which kind of record was missing.
     */
    public static final FileMessageCodes FILE_UPLOAD_NOT_FOUND = new FileMessageCodes("FILE_UPLOAD_NOT_FOUND", "Failo UPLOAD nerastas", "File upload not found");
    public static final FileMessageCodes FILE_VERSION_NOT_FOUND = new FileMessageCodes("FILE_VERSION_NOT_FOUND", "Failo versija nerasta",
            "File version not found");
    public static final FileMessageCodes FILE_DESTINATION_IS_NOT_FOLDER = new FileMessageCodes("FILE_DESTINATION_IS_NOT_FOLDER",
            "Failo paskirties vieta neegzistuoja", "File destination is not folder");
    /**
     * Repository codes, and the folder codes below them, cover both the already-exists and the
     * not-found case for that kind of entry.
     */
    public static final FileMessageCodes FILE_REPOSITORY_ALREADY_EXISTS = new FileMessageCodes("FILE_REPOSITORY_ALREADY_EXISTS", "Repositorija jau egzistuoja",
            "Repository already exists");
    public static final FileMessageCodes FILE_REPOSITORY_NOT_FOUND = new FileMessageCodes("FILE_REPOSITORY_NOT_FOUND", "Repositorija nerasta",
            "Repository not found");
    public static final FileMessageCodes FILE_FOLDER_NOT_FOUND = new FileMessageCodes("FILE_FOLDER_NOT_FOUND", "Katalogas nerastas", "Folder not found");
    public static final FileMessageCodes FILE_FOLDER_ALREADY_EXISTS = new FileMessageCodes("FILE_FOLDER_ALREADY_EXISTS", "Katalogas jau egzistuoja",
            "Folder already exists");
    public static final FileMessageCodes FILE_FOLDER_COULD_NOT_BE_DELETED = new FileMessageCodes("FILE_FOLDER_COULD_NOT_BE_DELETED",
            "Katalogo šalinimas nepavyko", "Folder could not be deleted");

    /**
     * Calls the superclass no-argument constructor implicitly and sets no code or messages itself.
     */
    public FileMessageCodes() {
    }

    /**
     * Public, so code outside this class can build further codes with the same three-part shape.
     */
    public FileMessageCodes(final String value, final String translationLt, final String translationEn) {
        super(value, translationLt, translationEn);
    }
}
