#!/usr/bin/env bash
# Usage: tools/standin-certs.sh OUT_DIR
# Makes the stand-in server's key (OUT_DIR/server.p12, RSA, one SAN per host of src/test/standin/hosts)
# and a trust store holding only its certificate (OUT_DIR/truststore.p12). Password: changeit.
# Skips the work when the trust store is newer than the hosts file.
set -euo pipefail
OUT=$1
HOSTS=$(dirname "$0")/../src/test/standin/hosts
[ "$OUT/truststore.p12" -nt "$HOSTS" ] && exit 0
mkdir -p "$OUT"
rm -f "$OUT/server.p12" "$OUT/standin.pem" "$OUT/truststore.p12"
SAN=$(awk '$1 == "127.0.0.1" { printf "dns:%s,", $2 }' "$HOSTS")ip:127.0.0.1
keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 36500 -dname "CN=stand-in, O=stand-in" \
  -ext "SAN=$SAN" -keystore "$OUT/server.p12" -storetype PKCS12 -storepass changeit -keypass changeit
keytool -exportcert -rfc -alias standin -keystore "$OUT/server.p12" -storepass changeit -file "$OUT/standin.pem"
keytool -importcert -noprompt -alias standin -file "$OUT/standin.pem" -keystore "$OUT/truststore.p12" \
  -storetype PKCS12 -storepass changeit
