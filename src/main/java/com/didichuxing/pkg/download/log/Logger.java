package com.didichuxing.pkg.download.log;

/** Logger the package downloader is given from outside. */
public interface Logger {
}
