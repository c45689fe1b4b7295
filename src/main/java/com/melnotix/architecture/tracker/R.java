package com.melnotix.architecture.tracker;

public final class R {
	private R() {
	}
}
