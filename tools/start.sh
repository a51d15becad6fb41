#!/usr/bin/env bash
# Starts the app in its host, Robolectric, as the launcher does (SplashActivity), against the
# content-server replacement in stubs/, and saves a screenshot of the home screen under target/.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile
mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/test-classpath.txt
repo=$(mvn -B -q help:evaluate -Dexpression=settings.localRepository -DforceStdout | sed "s/\x1b\[[0-9;]*m//g")
java -cp target/classes contentserver.ContentServer 0 stubs/content > target/content-server.log 2>&1 &
server=$!
trap 'kill $server 2>/dev/null' EXIT
port=""
for _ in $(seq 1 100); do
  port=$(sed -n 's/^content server on port \([0-9]*\).*/\1/p' target/content-server.log)
  [ -n "$port" ] && break
  sleep 0.1
done
[ -n "$port" ] || { cat target/content-server.log; exit 1; }
java -Dcontent.baseUrl="http://127.0.0.1:$port/" -Drobolectric.usePreinstrumentedJars=false \
  -Dmaven.repo.local="$repo" -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" \
  org.junit.runner.JUnitCore com.bradaren.gurunanakstatus.StartApp
