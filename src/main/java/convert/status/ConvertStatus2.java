package convert.status;

/** Where a queued conversion stands on the server side, stored with its spec. */
public enum ConvertStatus2 {
    INIT,
    CONVERTING,
    PROCESS,
    UPLOADING,
    DOWNLOADING
}
