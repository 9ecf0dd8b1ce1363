package com.didichuxing.pkg.download.http;

/** HTTP transport the package downloader is given from outside. */
public interface IHttpAdapter {
}
